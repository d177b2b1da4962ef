/*
 * Share-button handler: when the client is not logged in, it starts a login and leaves the share
 * to FacebookBrowserPostCallback; otherwise it publishes the icon right away, sets
 * FacebookBrowser.published, shows the published toast and finishes the activity.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import android.view.View;

import com.ralranix.pcremotecontrol.free.R;

class FacebookBrowserClickListener implements View.OnClickListener {

    final FacebookBrowser activity;

    FacebookBrowserClickListener( FacebookBrowser activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
    	
        if ( ! activity.client.isLoggedIn() ) {
        	activity.client.login(new FacebookBrowserPostCallback(this));
        }
        
        else{
        	activity.shareAppImage();
        	FacebookBrowser.published = true;
        	activity.showToast( R.string.facebook_post_published );
        	activity.finish();
        }
    }
    
    
}
