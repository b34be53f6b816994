/*
 * Stand-in for Google Mobile Ads, which no registry serves: only the members the app calls, so that
 * its ad code runs. It shows plain placeholders and fetches no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Once it has a size and is loaded, shows a grey box of that size in place of the banner.
 */
public class AdView extends View {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * No ad is fetched, so the unit id is not kept.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        boolean shown = adSize != null && getBackground() != null;
        setMeasuredDimension(shown ? (int) (adSize.width * density) : 0, shown ? (int) (adSize.height * density) : 0);
    }
}
