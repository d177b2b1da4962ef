/*
 * The offsets are shorts, from -32768 to 32767; Packet.write sends type 5 and then both offsets.
 */
package com.ralranix.fun;

/**
 * Moves the PC's pointer by dx and dy pixels.
 */
public class MovePacket extends Packet {
    public final short dx;
    public final short dy;

    public MovePacket(short dx, short dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
