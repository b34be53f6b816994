/*
 * Stand-in for Google Mobile Ads, which no registry serves: only the members the app calls, so that
 * its ad code runs. It shows plain placeholders and fetches no ads.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
