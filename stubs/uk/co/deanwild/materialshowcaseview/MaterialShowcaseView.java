// Stand-in for the MaterialShowcaseView library (not served here): a hint text over the activity, by its target view, gone on a touch.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private boolean dismissOnTouch;

    public MaterialShowcaseView(Context context) {
        super(context);
        // A translucent dark veil over the whole window.
        setBackgroundColor(0xB3000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // While it is up, the screen below gets no touches.
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (dismissOnTouch && getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private CharSequence contentText;
        private boolean dismissOnTouch;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder withRectangleShape() {
            // The only look here is a dark veil with the text beside the target: there is no shape to choose.
            return this;
        }

        public MaterialShowcaseView show() {
            MaterialShowcaseView view = new MaterialShowcaseView(activity);
            view.dismissOnTouch = dismissOnTouch;

            TextView text = new TextView(activity);
            text.setText(contentText);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);

            // Below the target when it sits in the upper half of the window, above it otherwise.
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int[] location = new int[2];
            target.getLocationInWindow(location);
            if (location[1] + target.getHeight() / 2 <= decor.getHeight() / 2) {
                params.gravity = Gravity.TOP;
                params.topMargin = location[1] + target.getHeight();
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = decor.getHeight() - location[1];
            }
            view.addView(text, params);
            decor.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
