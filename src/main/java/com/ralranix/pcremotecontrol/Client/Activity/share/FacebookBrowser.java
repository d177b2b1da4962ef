/*
 * Fills its message and link views from intent extras and, when the share button is pressed,
 * publishes the app icon image through FacebookClient, logging in first when needed.
 * FacebookBrowserClickListener reads the client field and calls shareAppImage, showToast and
 * finish, and FacebookBrowserPostCallback does the same after a deferred login. Its
 * FacebookSession is started in onStart and stopped in onStop, so library events show toasts only
 * while this screen is visible. onStart also opens a client session when the client is not logged
 * in.
 */
package com.ralranix.pcremotecontrol.Client.Activity.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.ralranix.fun.ToastBuilder;
import com.ralranix.fun.ToastDuration;
import com.ralranix.fun.Toaster;
import com.ralranix.fun.ToastStyle;
import com.ralranix.fun.FacebookClient;
import com.ralranix.pcremotecontrol.free.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class FacebookBrowser extends Activity {

    /**
     * Static flag for this screen alone, separate from FacebookActivity.published and
     * FacebookSession.published; the listener and callback set it to true once shareAppImage
     * returns.
     */
    public static Boolean published = false;
	
    /**
     * Left package-private for the click listener's login check; it is null before onCreate.
     */
    FacebookClient client;
    private FacebookSession session;
    private TextView messageView;
    private String postLink;
    private String linkName;
    private String linkDescription;
    
    private Map appLinks;
    
    private String picturePath;

    /**
     * The drawable must be a BitmapDrawable or the cast throws ClassCastException; the bytes are a
     * JPEG at the highest quality setting, 100.
     */
    final void shareAppImage() {
    	
    	Bitmap appIcon = ((BitmapDrawable) this.getResources().getDrawable(R.mipmap.app_icon)).getBitmap();

    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	appIcon.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    	byte[] data = bos.toByteArray();

        client.publishImage( data, "Take a Look at this Great App!" ); 
 	
    }
    
   
    final void showToast( int messageId ) {
        
        Toaster.show( ToastBuilder
                .with( this )
                .style( ToastStyle.MULTI_LINE )
                .text( messageId )
                .duration( ToastDuration.LENGTH_LONG ), this );
        
    }

    @Override
    protected void onCreate( Bundle bundle ) {
        
        super.onCreate( bundle );

        setContentView( R.layout.ac_facebook ); 
        
        /// FACEBOOK
        client = new FacebookClient( this, "YOUR_FACEBOOK_APP_ID" );
        session = FacebookSession.create();
        
        messageView = (TextView)findViewById(R.id.message);
        TextView linkNameView = (TextView)findViewById(R.id.link_name);
        TextView linkDescriptionView = (TextView)findViewById(R.id.link_description);
        Button btn_share = (Button)findViewById(R.id.button_post_image);

        // A launch with no extras leaves the views showing their layout text and the link fields
        // null; the share button is wired either way.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	String message = extras.getString("com.ralranix.pcremotecontrol.Client.Activity.share.extra.POST_MESSAGE");
        	
        	postLink = extras.getString("com.ralranix.pcremotecontrol.Client.Activity.share.extra.POST_LINK");
        	linkName = extras.getString("com.ralranix.pcremotecontrol.Client.Activity.share.extra.POST_LINK_NAME");
        	linkDescription = extras.getString("com.ralranix.pcremotecontrol.Client.Activity.share.extra.POST_LINK_DESCRIPTION");
        	picturePath = extras.getString("com.ralranix.pcremotecontrol.Client.Activity.share.extra.POST_PICTURE");

        	
        	appLinks = new HashMap();
        	appLinks.put("PC Remote Control!", "https://play.google.com/store/apps/details?id=com.ralranix.pcremotecontrol.free");
        	
            messageView.setText( message );
        	linkNameView.setText( linkName );
        	linkDescriptionView.setText(linkDescription);
        }

        btn_share.setOnClickListener(new FacebookBrowserClickListener( this ) );


    }
    
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {

        getMenuInflater().inflate( R.menu.menu_facebook_twitter, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        int id = item.getItemId();
        boolean handled = true;
        switch ( id ) {
            case R.id.item_logout:
                client.logout();
                break;
            // Any id other than logout returns false so the framework can pass the item on.
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void onStart() {
        
        super.onStart();
        session.start( this );
        // Runs after session.start so the session's listeners are registered before the client
        // session is opened.
        if (! client.isLoggedIn() ) {
            client.openSession();
        }
    }

    @Override
    public void onStop() {
        
        // Unregisters the session's listeners before the activity stops, so events after this
        // point show no toast here.
        session.stop();
        super.onStop();
    }
}
