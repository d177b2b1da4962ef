/*
 * Completes a share that FacebookBrowserClickListener put off until login finished: success
 * publishes the icon, sets FacebookBrowser.published, toasts and closes the screen; failure only
 * shows the failed toast, ignores its text and leaves the screen open for another try.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import com.ralranix.fun.FacebookRequestCallback;
import com.ralranix.pcremotecontrol.free.R;

class FacebookBrowserPostCallback implements FacebookRequestCallback {

    final FacebookBrowserClickListener listener;

    FacebookBrowserPostCallback( FacebookBrowserClickListener listener ) {
        this.listener = listener;
    }

	@Override
	public void onSuccess() {
		// on Success
		listener.activity.shareAppImage();
		FacebookBrowser.published = true;
		listener.activity.showToast( R.string.facebook_post_published );
	    listener.activity.finish();
	}

	@Override
	public void onFail(String s) {
		// on Failure
    	listener.activity.showToast( R.string.facebook_post_publishing_failed );
		
	}
}
