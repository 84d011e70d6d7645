// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): the multiprocess setting, which has nothing to configure here.
package com.facebook.ads;

public class AdSettings {

    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
        // One process and no ad network: the mode changes nothing here.
    }
}
