/*
 * Stand-in for Google Mobile Ads, which no registry serves and which is an ad service, not rebuilt
 * here: only the members this app calls. Banners are blank; an interstitial always loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, unlike the real SDK, which waits.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
