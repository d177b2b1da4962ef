/*
 * Holds a button number and a pressed state; Packet.write sends them as one byte and one boolean
 * byte.
 */
package com.ralranix.fun;

/**
 * Presses (down) or releases a mouse button of the PC; button 1 is the left one.
 */
public class ButtonPacket extends Packet {
    public final byte button;
    public final boolean down;

    public ButtonPacket(byte button, boolean down) {
        this.button = button;
        this.down = down;
    }
}
