/*
 * One constant wrapping Toast.LENGTH_LONG, which Toaster reads as length.
 */
package com.ralranix.fun;

import android.widget.Toast;

public enum ToastDuration {
    LENGTH_LONG(Toast.LENGTH_LONG);

    final int length;

    ToastDuration(int length) {
        this.length = length;
    }
}
