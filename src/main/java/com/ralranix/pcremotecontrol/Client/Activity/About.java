/*
 * Inflates the about layout into the base activity's drawerLayout, fills the version line from the
 * package manager and sets the header title. share starts FacebookActivity with four post extras
 * whose keys join EXTRA with a name, so a reader of these extras needs the same keys.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralranix.pcremotecontrol.Client.Activity.share.FacebookActivity;
import com.ralranix.pcremotecontrol.free.R;

/**
 * The app's name and version, and a Share button that opens the share screen.
 */
public class About extends BaseDrawerActivity {

    /**
     * The prefix shared by all four extra keys built in share.
     */
    static final String EXTRA = "com.ralranix.pcremotecontrol.Client.Activity.share.extra.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.about, null, false);
        // Index 0 puts this content before any views already in drawerLayout.
        drawerLayout.addView(innerContentView, 0);

        try {
            // Takes versionName from this package's own info and formats it into the version
            // string resource.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // This package is always installed.
        }
        titleView.setText("About");
        animateHeaderIn();
    }

    public void share(View v) {
        Intent intent = new Intent(this, FacebookActivity.class);
        intent.putExtra(EXTRA + "POST_MESSAGE", getString(R.string.share_message));
        // The link is the store page for this package name.
        intent.putExtra(EXTRA + "POST_LINK", "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(EXTRA + "POST_LINK_NAME", getString(R.string.share_link_name));
        intent.putExtra(EXTRA + "POST_LINK_DESCRIPTION", getString(R.string.share_link_description));
        startActivity(intent);
    }
}
