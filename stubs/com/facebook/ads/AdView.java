// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): a banner, an empty view whose load answers "no fill" on the main thread a second later.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad is ever shown: like an empty container, the banner takes the width and no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read at delivery: a listener set just after loadAd() still hears the answer;
                // after destroy() there is none.
                if (adListener != null) {
                    adListener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        }, 1000);
    }

    public void destroy() {
        adListener = null;
    }
}
