// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): the common type of its ads.
package com.facebook.ads;

public interface Ad {
}
