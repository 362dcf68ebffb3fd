/*
 * Stand-in for Google Mobile Ads, which no registry serves and which is an ad service, not rebuilt
 * here: only the members this app calls. Banners are blank; an interstitial always loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A blank banner, empty and so of no height. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing, unlike the real AdView, which requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
