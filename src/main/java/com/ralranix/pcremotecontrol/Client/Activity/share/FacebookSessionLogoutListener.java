/*
 * Shows a logged-out toast through the session when notified of a logout, but only while an
 * activity is held.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import com.ralranix.fun.FacebookLogoutListener;
import com.ralranix.pcremotecontrol.free.R;

class FacebookSessionLogoutListener implements FacebookLogoutListener {

    final FacebookSession session;

    FacebookSessionLogoutListener( FacebookSession session ) {
        this.session = session;
    }

    @Override
    public void onLogout() {
        
        session.showToast( R.string.facebook_logged_out );
    }
}
