// Stand-in for the Google Mobile Ads SDK (not served here, and its loads would go to the ad network): a banner, an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // Its "no fill" would go to a listener, and the code sets none on this view: nothing to deliver.
    }
}
