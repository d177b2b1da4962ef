/*
 * Reacts to post results while the session is started: success sets FacebookSession.published and
 * shows the published toast, and failure only shows the failed toast; both toasts are dropped if
 * no activity is held.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import com.ralranix.fun.FacebookPostListener;
import com.ralranix.pcremotecontrol.free.R;

class FacebookSessionPostListener implements FacebookPostListener {

    final FacebookSession session;

    FacebookSessionPostListener( FacebookSession session ) {
        this.session = session;
    }

	@Override
	public void onPostSuccess() {
		// on Success
		FacebookSession.published = true;
    	session.showToast( R.string.facebook_post_published );
	}

	@Override
	public void onPostFail() {
		// on Failure
    	session.showToast( R.string.facebook_post_publishing_failed );
		
	}
}
