package com.ralranix.fun;

/**
 * How a toast lays out its text.
 */
public enum ToastStyle {
    /** The whole text, wrapped over as many lines as it needs. */
    MULTI_LINE
}
