/*
 * Each of four public handlers sends one command code as an IntPacket through the RemoteIt
 * application object: back sends 50, forward 51, refresh 52 and home 53.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralranix.fun.IntPacket;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.free.R;

/**
 * Buttons for the PC browser; each sends its command code.
 */
public class Browser extends BaseDrawerActivity {

    /**
     * The application cast to RemoteIt; it is set in onCreate, so the handlers work only after
     * that.
     */
    RemoteIt remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.browser, null, false);
        drawerLayout.addView(innerContentView, 0);

        remote = (RemoteIt) getApplication();
        titleView.setText("Browser");
        animateHeaderIn();
    }

    /**
     * Sends once and returns; no reply is read here.
     */
    public void back(View v) {
        remote.send(new IntPacket(50));
    }

    public void forward(View v) {
        remote.send(new IntPacket(51));
    }

    public void refresh(View v) {
        remote.send(new IntPacket(52));
    }

    public void home(View v) {
        remote.send(new IntPacket(53));
    }
}
