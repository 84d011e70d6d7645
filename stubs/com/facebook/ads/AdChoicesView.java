// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): the AdChoices icon of a native ad, here an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
