// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
