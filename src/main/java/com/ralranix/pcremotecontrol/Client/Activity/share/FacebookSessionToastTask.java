/*
 * Runnable that FacebookSession hands to runOnUiThread so that the long multi-line toast is built
 * and shown on the UI thread. It holds a strong reference to the activity captured when it was
 * posted, so clearing the session's weak reference afterwards does not cancel it.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import android.app.Activity;

import com.ralranix.fun.ToastBuilder;
import com.ralranix.fun.ToastDuration;
import com.ralranix.fun.Toaster;
import com.ralranix.fun.ToastStyle;

class FacebookSessionToastTask implements Runnable {

    final FacebookSession session;
    final int messageId;
    final Activity activity;

    FacebookSessionToastTask( FacebookSession session, Activity activity, int messageId ) {
        this.session = session;
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        
        Toaster.show( ToastBuilder
                .with( activity )
                .style( ToastStyle.MULTI_LINE )
                .text( messageId )
                .duration( ToastDuration.LENGTH_LONG ), activity );        
    }
}
