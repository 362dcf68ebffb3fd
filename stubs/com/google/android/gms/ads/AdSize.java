/*
 * Stand-in for Google Mobile Ads, which no registry serves and which is an ad service, not rebuilt
 * here: only the members this app calls. Banners are blank; an interstitial always loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * Ignores context and width, unlike the real call.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
