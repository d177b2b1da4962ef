/*
 * Registered in FacebookListenerRegistry's request list; a failed sign-in carries a message
 * string.
 */
package com.ralranix.fun;

/**
 * Hears how a sign-in ended.
 */
public interface FacebookRequestCallback {
    void onSuccess();

    void onFail(String message);
}
