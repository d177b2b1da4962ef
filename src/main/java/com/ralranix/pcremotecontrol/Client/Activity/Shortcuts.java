/*
 * Inflates the shortcuts layout into the inherited drawerLayout. Each public handler sends one
 * fixed IntPacket through the application's RemoteIt.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralranix.fun.IntPacket;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.free.R;

/**
 * Buttons for common keyboard shortcuts of the PC; each sends its command code.
 */
public class Shortcuts extends BaseDrawerActivity {

    RemoteIt remote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.shortcuts, null, false);
        // Index 0 puts this content before the children the base activity already added, so it is
        // drawn beneath them.
        drawerLayout.addView(innerContentView, 0);

        // The cast needs the application class to be RemoteIt. It runs in onCreate, before any
        // handler can use remote.
        remote = (RemoteIt) getApplication();
        titleView.setText("Shortcuts");
        animateHeaderIn();
    }

    /**
     * Public with a single View parameter, the shape android:onClick handlers need; v itself is
     * unused.
     */
    public void copy(View v) {
        remote.send(new IntPacket(40));
    }

    public void paste(View v) {
        remote.send(new IntPacket(41));
    }

    public void undo(View v) {
        remote.send(new IntPacket(42));
    }

    public void switchWindow(View v) {
        remote.send(new IntPacket(43));
    }
}
