/*
 * Holds three process-wide listener lists; a listener stays in its list, and stays reachable,
 * until its remove method is called.
 */
package com.ralranix.fun;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that hear the sign-in, post and logout results of every FacebookClient.
 */
public class FacebookListenerRegistry {
    /**
     * Copy-on-write lists can be iterated while listeners are added or removed, even from inside a
     * callback, without a ConcurrentModificationException.
     */
    static final List<FacebookRequestCallback> requestCallbacks = new CopyOnWriteArrayList<FacebookRequestCallback>();
    static final List<FacebookPostListener> postListeners = new CopyOnWriteArrayList<FacebookPostListener>();
    static final List<FacebookLogoutListener> logoutListeners = new CopyOnWriteArrayList<FacebookLogoutListener>();

    /**
     * Adding the same callback twice stores it twice, and each remove drops only one copy.
     */
    public static void addRequestCallback(FacebookRequestCallback callback) {
        requestCallbacks.add(callback);
    }

    public static void removeRequestCallback(FacebookRequestCallback callback) {
        requestCallbacks.remove(callback);
    }

    public static void addPostListener(FacebookPostListener listener) {
        postListeners.add(listener);
    }

    public static void removePostListener(FacebookPostListener listener) {
        postListeners.remove(listener);
    }

    public static void addLogoutListener(FacebookLogoutListener listener) {
        logoutListeners.add(listener);
    }

    public static void removeLogoutListener(FacebookLogoutListener listener) {
        logoutListeners.remove(listener);
    }
}
