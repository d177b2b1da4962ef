/*
 * Made only through with(context), then filled by chained setters; Toaster reads the
 * package-visible fields.
 */
package com.ralranix.fun;

import android.content.Context;

/**
 * Collects a toast's text, style and duration for Toaster.
 */
public class ToastBuilder {
    final Context context;
    ToastStyle style = ToastStyle.MULTI_LINE;
    /**
     * Stays 0 unless text is called.
     */
    int textId;
    ToastDuration duration = ToastDuration.LENGTH_LONG;

    private ToastBuilder(Context context) {
        this.context = context;
    }

    public static ToastBuilder with(Context context) {
        return new ToastBuilder(context);
    }

    public ToastBuilder style(ToastStyle style) {
        this.style = style;
        return this;
    }

    public ToastBuilder text(int textId) {
        this.textId = textId;
        return this;
    }

    public ToastBuilder duration(ToastDuration duration) {
        this.duration = duration;
        return this;
    }
}
