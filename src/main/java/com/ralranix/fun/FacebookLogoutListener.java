/*
 * Receives logout results through FacebookListenerRegistry's logout list.
 */
package com.ralranix.fun;

public interface FacebookLogoutListener {
    void onLogout();
}
