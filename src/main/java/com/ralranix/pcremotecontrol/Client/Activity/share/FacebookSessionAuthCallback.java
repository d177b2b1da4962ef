/*
 * Reports the outcome of authentication as a toast through the session, which shows it only while
 * an activity is held; the failure message text is ignored.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import com.ralranix.fun.FacebookRequestCallback;
import com.ralranix.pcremotecontrol.free.R;

class FacebookSessionAuthCallback implements FacebookRequestCallback {

    final FacebookSession session;

    FacebookSessionAuthCallback( FacebookSession session ) {
        this.session = session;
    }

    @Override
    public void onSuccess() {
       
        session.showToast( R.string.toast_facebook_auth_success );
    }

    @Override
    public void onFail(String message) {

        session.showToast( R.string.toast_facebook_auth_fail );
    }
}
