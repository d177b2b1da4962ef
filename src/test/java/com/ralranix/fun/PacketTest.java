/*
 * Checks that every packet kind survives Packet.write followed by Packet.read, and that
 * Packet.read throws IOException on input it cannot decode. roundTrip writes into memory and reads
 * back the same bytes, so every compared field has passed through the wire format.
 */
package com.ralranix.fun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketTest {

    static Packet roundTrip(Packet packet) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        packet.write(new DataOutputStream(bytes));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Packet read = Packet.read(in);
        // -1 means the stream has ended, so read used every byte that write produced.
        assertEquals(-1, in.read());
        return read;
    }

    @Test
    public void everyPacketKindReadsBackAsWritten() throws IOException {
        // A negative value checks that the sign survives the round trip.
        assertEquals(-1, ((IntPacket) roundTrip(new IntPacket(-1))).value);
        assertEquals(47, ((KeyPacket) roundTrip(new KeyPacket(47))).key);
        assertArrayEquals(new byte[]{1, 2, 3}, ((BytesPacket) roundTrip(new BytesPacket(new byte[]{1, 2, 3}))).data);
        ShortShortBytePacket frame = (ShortShortBytePacket) roundTrip(new ShortShortBytePacket((short) 540, (short) 960, (byte) 50));
        assertEquals(540, frame.first);
        assertEquals(960, frame.second);
        assertEquals(50, frame.third);
        MovePacket move = (MovePacket) roundTrip(new MovePacket((short) -3, (short) 4));
        assertEquals(-3, move.dx);
        assertEquals(4, move.dy);
        ButtonPacket button = (ButtonPacket) roundTrip(new ButtonPacket((byte) 1, true));
        assertEquals(1, button.button);
        assertEquals(true, button.down);
    }

    @Test
    public void unknownKindOrCutPacketFails() {
        byte[][] broken = {{9}, {3, 0, 0, 0, 5, 1}};
        for (byte[] bytes : broken) {
            try {
                Packet.read(new DataInputStream(new ByteArrayInputStream(bytes)));
                // Reached only if read returns normally. Any exception other than IOException also
                // fails the test.
                fail();
            } catch (IOException expected) {
            }
        }
    }
}
