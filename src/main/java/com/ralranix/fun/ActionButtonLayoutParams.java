/*
 * Only passes width and height, in pixels or FrameLayout's MATCH_PARENT and WRAP_CONTENT
 * constants, on to FrameLayout.LayoutParams.
 */
package com.ralranix.fun;

import android.widget.FrameLayout;

/**
 * Layout parameters of the floating action button and of views placed beside it in its container.
 */
public class ActionButtonLayoutParams extends FrameLayout.LayoutParams {
    public ActionButtonLayoutParams(int width, int height) {
        super(width, height);
    }
}
