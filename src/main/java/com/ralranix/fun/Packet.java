/*
 * Packet.write tests the runtime class, writes the matching type byte and then the fields, and
 * flushes. Packet.read reads a type byte and builds the matching subclass from the fields that
 * follow. Both methods must keep the fields in the same order, because nothing on the wire names
 * them.
 */
package com.ralranix.fun;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message between the app and the PC program. On the wire each packet is its type byte followed
 * by its fields in DataOutputStream's big-endian forms; this class writes and reads them all.
 */
public abstract class Packet {
    /**
     * Type bytes; each value must match on both ends and must stay unique.
     */
    static final byte INT = 1;
    static final byte KEY = 2;
    static final byte BYTES = 3;
    static final byte SHORT_SHORT_BYTE = 4;
    static final byte MOVE = 5;
    static final byte BUTTON = 6;

    public final void write(DataOutputStream out) throws IOException {
        if (this instanceof KeyPacket) {
            out.writeByte(KEY);
            out.writeInt(((KeyPacket) this).key);
        } else if (this instanceof IntPacket) {
            out.writeByte(INT);
            out.writeInt(((IntPacket) this).value);
        } else if (this instanceof BytesPacket) {
            BytesPacket bytes = (BytesPacket) this;
            out.writeByte(BYTES);
            // The length goes before the data so that read can size its array: "hi" in UTF-8 goes
            // out as 03 00 00 00 02 68 69.
            out.writeInt(bytes.length);
            out.write(bytes.data, 0, bytes.length);
        } else if (this instanceof ShortShortBytePacket) {
            ShortShortBytePacket p = (ShortShortBytePacket) this;
            out.writeByte(SHORT_SHORT_BYTE);
            out.writeShort(p.first);
            out.writeShort(p.second);
            out.writeByte(p.third);
        } else if (this instanceof MovePacket) {
            out.writeByte(MOVE);
            out.writeShort(((MovePacket) this).dx);
            out.writeShort(((MovePacket) this).dy);
        } else {
            out.writeByte(BUTTON);
            out.writeByte(((ButtonPacket) this).button);
            out.writeBoolean(((ButtonPacket) this).down);
        }
        // Flushing after each packet sends it now instead of leaving it in a buffered stream.
        out.flush();
    }

    public static Packet read(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case INT:
                return new IntPacket(in.readInt());
            case KEY:
                return new KeyPacket(in.readInt());
            case BYTES:
                // readFully blocks until the whole body arrives, or throws EOFException if the
                // stream ends first.
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return new BytesPacket(data);
            case SHORT_SHORT_BYTE:
                // Java evaluates arguments from left to right, so the reads follow the order that
                // write used; a MovePacket(3, -2), sent as 05 00 03 FF FE, comes back with dx 3
                // and dy -2.
                return new ShortShortBytePacket(in.readShort(), in.readShort(), in.readByte());
            case MOVE:
                return new MovePacket(in.readShort(), in.readShort());
            case BUTTON:
                return new ButtonPacket(in.readByte(), in.readBoolean());
            default:
                throw new IOException("Unknown packet type " + type);
        }
    }
}
