/*
 * Three generic fields sent as type 4: two big-endian shorts and then one byte, so the third field
 * ranges from -128 to 127.
 */
package com.ralranix.fun;

/**
 * Two shorts and a byte: the Control screen asks for a frame of width, height and JPEG quality.
 */
public class ShortShortBytePacket extends Packet {
    public final short first;
    public final short second;
    public final byte third;

    public ShortShortBytePacket(short first, short second, byte third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
