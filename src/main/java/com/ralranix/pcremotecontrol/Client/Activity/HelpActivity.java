/*
 * Shows the help screen inside the drawer shell from BaseDrawerActivity and opens the Tutorial
 * activity when its button calls tutorial.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralranix.pcremotecontrol.free.R;

public class HelpActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.help, null, false);
        drawerLayout.addView(innerContentView, 0);

        titleView.setText("Help");
        animateHeaderIn();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause removes this screen from the back stack, so returning from the
        // tutorial or any other screen does not land back on help.
        finish();
    }

    public void tutorial(View vw) {
        startActivity(new Intent(this,Tutorial.class));
    }
}
