/*
 * Registered in FacebookListenerRegistry's post list, with one method for each outcome.
 */
package com.ralranix.fun;

/**
 * Hears how a post ended.
 */
public interface FacebookPostListener {
    void onPostSuccess();

    void onPostFail();
}
