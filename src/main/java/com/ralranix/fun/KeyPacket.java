/*
 * Sent as type 2, followed by the key as a four-byte int.
 */
package com.ralranix.fun;

/**
 * A key code for the PC program to press.
 */
public class KeyPacket extends Packet {
    public final int key;

    public KeyPacket(int key) {
        this.key = key;
    }
}
