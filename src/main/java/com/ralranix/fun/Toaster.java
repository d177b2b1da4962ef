/*
 * Turns a ToastBuilder into a platform Toast; makeText resolves the int text as a string resource,
 * and the toast is then shown.
 */
package com.ralranix.fun;

import android.app.Activity;
import android.widget.Toast;

public class Toaster {
    /**
     * Shows the built toast over the activity; a MULTI_LINE toast wraps its text.
     */
    public static void show(ToastBuilder builder, Activity activity) {
        Toast.makeText(activity, builder.textId, builder.duration.length).show();
    }
}
