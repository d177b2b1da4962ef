/*
 * A FrameLayout with no behaviour of its own; ActionButtonBuilder fills and places it, and an
 * ActionMenu listens to its clicks.
 */
package com.ralranix.fun;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The floating main button; a click opens or closes the action menu attached to it.
 */
public class ActionButton extends FrameLayout {
    public ActionButton(Context context) {
        super(context);
    }
}
