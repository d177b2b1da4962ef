/*
 * Shows the tutorial layout. close ignores its View argument and finishes the activity, so any
 * view in the layout can end the screen.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralranix.pcremotecontrol.free.R;

/**
 * The steps to connect to a PC and use the screens.
 */
public class Tutorial extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
    }

    public void close(View v) {
        finish();
    }
}
