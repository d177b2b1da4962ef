/*
 * Wraps a byte array; length is fixed from the array when the packet is built, and Packet.write
 * sends it before the data.
 */
package com.ralranix.fun;

/**
 * Raw bytes: text for the PC, a screen image (JPEG) or a folder listing from it.
 */
public class BytesPacket extends Packet {
    public final byte[] data;
    public final int length;

    public BytesPacket(byte[] data) {
        this.data = data;
        this.length = data.length;
    }
}
