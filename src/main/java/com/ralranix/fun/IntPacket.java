/*
 * Packet.write sends value as type 1, followed by four big-endian bytes.
 */
package com.ralranix.fun;

/**
 * A command code for the PC program.
 */
public class IntPacket extends Packet {
    public final int value;

    public IntPacket(int value) {
        this.value = value;
    }
}
