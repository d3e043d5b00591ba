package com.dm.zhaoshifu.widgets.wheel;

import android.view.Gravity;

import com.dm.zhaoshifu.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animation resource when animationStyle is not whole defined
     *
     * @param gravity The layout_gravity param of contentView
     * @param isInAnimation true for in animation, false for out animation
     * @return Resource id of the animation resource
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only BOTTOM gravity has slide animations. Any other gravity yields INVALID (-1), which
        // is not a resource id, so callers must check it first.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                return INVALID;
        }
    }
}
