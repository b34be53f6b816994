/*
 * Stand-in for Google Mobile Ads, which no registry serves: only the members the app calls, so that
 * its ad code runs. It shows plain placeholders and fetches no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The given width in dp with a banner's plain height of 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
