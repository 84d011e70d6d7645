/*
 * Finds every view of the video page under the inflated root. These are the back icon, two timer
 * labels, a showcase view, the JZVideoPlayerStandard player, the like, view and share labels, the
 * option icon and two ad containers.
 */
package com.app.morfun.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.jzvd.JZVideoPlayerStandard;
import com.app.morfun.R;

/** Binding of layout/fregment_video_view.xml. */
public abstract class FregmentVideoViewBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final TextView timerCount;
    public final TextView timer;
    /**
     * showcase is typed as a plain View, so callers get no widget-specific methods on it without a
     * cast.
     */
    public final View showcase;
    /**
     * The player field has the library's JZVideoPlayerStandard type; a different widget under that
     * id would fail its cast here.
     */
    public final JZVideoPlayerStandard ivPlayer;
    public final TextView txtLike;
    public final TextView txtView;
    /**
     * llWpShare is a LinearLayout and txtShare a TextView, two separate views that each need their
     * own listener.
     */
    public final LinearLayout llWpShare;
    public final TextView txtShare;
    public final ImageView llOption;
    /**
     * frameAd is a FrameLayout while adView is a LinearLayout; both are only looked up, and this
     * binding fills neither.
     */
    public final FrameLayout frameAd;
    public final LinearLayout adView;

    protected FregmentVideoViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.ivBack);
        timerCount = root.findViewById(R.id.timerCount);
        timer = root.findViewById(R.id.timer);
        showcase = root.findViewById(R.id.showcase);
        ivPlayer = root.findViewById(R.id.ivPlayer);
        txtLike = root.findViewById(R.id.txtLike);
        txtView = root.findViewById(R.id.txtView);
        llWpShare = root.findViewById(R.id.llWpShare);
        txtShare = root.findViewById(R.id.txtShare);
        llOption = root.findViewById(R.id.llOption);
        frameAd = root.findViewById(R.id.frameAd);
        adView = root.findViewById(R.id.adView);
    }
}
