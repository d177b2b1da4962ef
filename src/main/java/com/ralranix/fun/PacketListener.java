/*
 * Implemented by activities that register with RemoteIt while they are on screen.
 */
package com.ralranix.fun;

/**
 * Hears each packet that the PC sends, on the connection's reader thread.
 */
public interface PacketListener {
    void onPacket(Packet packet);
}
