/*
 * Inflates the control layout, hands this activity to the listeners of the text line, the send
 * button and the command button, and shows the header. While resumed, the activity is registered
 * with RemoteIt, and each BytesPacket from the PC is passed to the ControlView.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ralranix.fun.BytesPacket;
import com.ralranix.fun.Packet;
import com.ralranix.fun.PacketListener;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.Client.View.ControlView;
import com.ralranix.pcremotecontrol.free.R;

import java.nio.charset.Charset;

/**
 * The PC's screen, which a tap clicks and a drag moves the pointer on, a text line for the PC and
 * the command button.
 */
public class ControlActivity extends BaseDrawerActivity implements PacketListener {

    RemoteIt connection;
    private ControlView controlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.control, null, false);
        drawerLayout.addView(innerContentView, 0);

        connection = (RemoteIt) getApplication();
        controlView = (ControlView) findViewById(R.id.control_view);
        ((EditText) findViewById(R.id.textline)).setOnEditorActionListener(new SendTextOnEnterListener(this));
        findViewById(R.id.send_text).setOnClickListener(new SendTextButtonListener(this));
        findViewById(R.id.send_command).setOnClickListener(new SendCommandClickListener(this));

        titleView.setText("Control");
        animateHeaderIn();
    }

    /**
     * Encodes the text as UTF-8 and sends it as one BytesPacket; for example, "é" becomes the two
     * bytes C3 A9.
     */
    void sendText(String text) {
        connection.send(new BytesPacket(text.getBytes(Charset.forName("UTF-8"))));
    }

    /**
     * Frames of the PC's screen go to the view.
     */
    @Override
    public void onPacket(Packet packet) {
        // Runs on the connection's reader thread; packets of any other type are dropped here.
        if (packet instanceof BytesPacket) {
            controlView.update((BytesPacket) packet);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so frames stop reaching the view once the activity is
        // paused.
        connection.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        connection.unregister(this);
    }
}
