/*
 * Static helpers for opening a link in an outside app, checking network access and showing an
 * adaptive banner ad. loadBannerAd is the entry point for ads: it first checks that there is a
 * connection with isConnectingToInternet, then creates an AdView, adds it to the given layout and
 * passes it to loadBanner. loadBanner sizes the view with getAdSize and only then requests an ad.
 * Any null argument makes these helpers return early instead of failing.
 */
package com.solrivik.fruitsandvegetable.utilty;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solrivik.fruitsandvegetable.R;

public class Utility {

    /**
     * Does nothing for a null or empty URL. If no app can handle the link, the exception is
     * swallowed and the user sees nothing.
     */
    public static void openBrowser(final Context context, String url) {
        if (url != null && !url.equals("")) {
            try{
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            }catch (NullPointerException | ActivityNotFoundException ignored){ }
        }
    }

    /**
     * Works out the banner width in density-independent pixels from the screen width, for example
     * 1080 px at density 3.0 gives 360. Returns null without an activity.
     */
    private static AdSize getAdSize(Activity activity) {
        if(activity == null) return null;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so a fractional width is rounded down.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The ad size must be set before loadAd. If no size can be computed, no request is made and
     * the view stays empty.
     */
    private static void loadBanner(AdView adView, Activity activity) {
        if(adView == null || activity == null) return;
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(activity);
        if(adSize != null) {
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }
    }

    /**
     * Returns true only if the active network has a Wi-Fi, cellular, Ethernet or Bluetooth
     * transport. No connectivity service, no active network or no capabilities all give false.
     */
    public static boolean isConnectingToInternet(Activity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            Network network = connectivity.getActiveNetwork();
            if(network == null) return false;
            NetworkCapabilities networkCapabilities = connectivity.getNetworkCapabilities(network);
            if(networkCapabilities == null) return false;
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                    return true;
        } return false;
    }

    /**
     * Returns null without touching the layout when an argument is null or there is no connection.
     * Otherwise the view is added to the layout before loading starts and is returned to the
     * caller.
     */
    public static AdView loadBannerAd(RelativeLayout adsLayout,
                                    Activity activity) {
        if(adsLayout == null || activity == null || !isConnectingToInternet(activity)) return null;

        AdView adView = new AdView(activity);
        // The ad unit id comes from the string resource banner_admob_id.
        adView.setAdUnitId(activity.getString(R.string.banner_admob_id));
        adsLayout.addView(adView);
        loadBanner(adView, activity);
        return adView;
    }

}
