// Stand-in for the Google Mobile Ads SDK (not served here, and its loads would go to the ad network): an ad request; nothing is ever sent.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    // Error code of an answer without an ad.
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the id; the SDK serves test ads there.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
