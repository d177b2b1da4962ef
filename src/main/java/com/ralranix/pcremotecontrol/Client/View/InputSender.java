/*
 * Wraps mouse input in ButtonPacket and MovePacket and queues it on RemoteIt. Move deltas are cast
 * to short, so values outside the short range wrap.
 */
package com.ralranix.pcremotecontrol.Client.View;

import com.ralranix.fun.ButtonPacket;
import com.ralranix.fun.MovePacket;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;

/**
 * Sends the PC's mouse input over the connection.
 */
public class InputSender {
    final RemoteIt connection;

    InputSender(RemoteIt connection) {
        this.connection = connection;
    }

    void sendButton(byte button, boolean down) {
        connection.send(new ButtonPacket(button, down));
    }

    void sendMove(int dx, int dy) {
        connection.send(new MovePacket((short) dx, (short) dy));
    }
}
