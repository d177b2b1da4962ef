/*
 * Completes a share that FacebookActivityClickListener put off until login finished: success
 * publishes the icon, sets FacebookActivity.published, toasts and closes the screen; failure only
 * shows the failed toast, ignores its text and keeps the screen open.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import com.ralranix.fun.FacebookRequestCallback;
import com.ralranix.pcremotecontrol.free.R;

class FacebookPostCallback implements FacebookRequestCallback {

    final FacebookActivityClickListener clickListener;

    FacebookPostCallback( FacebookActivityClickListener listener ) {
        clickListener = listener;
    }

	@Override
	public void onSuccess() {
		
		clickListener.activity.shareAppImage();
		FacebookActivity.published = true;
		clickListener.activity.showToast( R.string.facebook_post_published );
	    clickListener.activity.finish();
	}

	@Override
	public void onFail(String s) {
		// on Failure
    	clickListener.activity.showToast( R.string.facebook_post_publishing_failed );
		
	}
}
