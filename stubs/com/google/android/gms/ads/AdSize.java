// Stand-in for the Google Mobile Ads SDK (not served here, and its loads would go to the ad network): banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
