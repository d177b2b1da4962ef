/*
 * Ties three library listeners to whichever activity is currently started, so authentication, post
 * and logout events show toasts on it. start stores a weak reference to the activity and adds the
 * listeners to FacebookListenerRegistry, and stop clears the reference and removes the same
 * listeners, so each start must be followed by a stop. An event that arrives while no activity is
 * held produces no toast.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import android.app.Activity;

import com.ralranix.fun.FacebookListenerRegistry;
import com.ralranix.fun.FacebookLogoutListener;
import com.ralranix.fun.FacebookPostListener;
import com.ralranix.fun.FacebookRequestCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class FacebookSession {
	
    /**
     * Separate from the activities' own flags; only FacebookSessionPostListener sets it.
     */
    public static Boolean published = false;
    
    private FacebookRequestCallback authCallback;
    private FacebookPostListener postListener;
    private FacebookLogoutListener logoutListener;
    private Reference< Activity > activityRef;

    // private constructor 
    private FacebookSession() {

        authCallback = new FacebookSessionAuthCallback( this );
        postListener = new FacebookSessionPostListener( this );
        logoutListener = new FacebookSessionLogoutListener( this );
        // Starts with an empty reference, so showToast before start finds null and does nothing.
        activityRef = new WeakReference< Activity >( null );
    }
    
    // factory
    public static FacebookSession create() {
        
        return new FacebookSession();
    }
    
    void showToast( int messageId ) {
        
        Activity activity = activityRef.get();
        if ( null != activity ) {
        // show the toast on the UI thread
            activity.runOnUiThread( new FacebookSessionToastTask( this, activity, messageId ) );
        }
    }

    // called from the activity's onStart()
    public void start( Activity activity ) {
        
        // store weak reference to current activity
        activityRef = new WeakReference< Activity >( activity );
        
        FacebookListenerRegistry.addRequestCallback( authCallback );
        FacebookListenerRegistry.addPostListener( postListener );
        FacebookListenerRegistry.addLogoutListener( logoutListener );
    }

    // called from the activity's onStop()
    public void stop() {
        
        // From here on showToast gets null and drops the toasts of any late events.
        activityRef.clear();
        
        FacebookListenerRegistry.removeRequestCallback( authCallback );
        FacebookListenerRegistry.removePostListener( postListener );
        FacebookListenerRegistry.removeLogoutListener( logoutListener );
    }        
}
