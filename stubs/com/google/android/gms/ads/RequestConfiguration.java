/*
 * Stand-in for Google Mobile Ads, which no registry serves and which is an ad service, not rebuilt
 * here: only the members this app calls. Banners are blank; an interstitial always loads.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {

    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_MA = "MA";

    public static class Builder {
        /**
         * These setters ignore their arguments, while the real builder stores them.
         */
        public Builder setTagForUnderAgeOfConsent(int tag) {
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
