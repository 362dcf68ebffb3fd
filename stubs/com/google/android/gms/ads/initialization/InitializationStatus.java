/*
 * Stand-in for Google Mobile Ads, which no registry serves and which is an ad service, not rebuilt
 * here: only the members this app calls. Banners are blank; an interstitial always loads.
 */
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, unlike the library's interface, which reports each adapter's initialization
 * status.
 */
public interface InitializationStatus {
}
