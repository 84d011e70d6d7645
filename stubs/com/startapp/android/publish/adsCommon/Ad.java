// Stand-in for the StartApp SDK (not served here, and its loads would go to the ad network): the common type of its ads.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
