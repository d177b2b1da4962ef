/*
 * Runs ConnectionListActivity under Robolectric against a StandInPc on the loopback address. It
 * checks that a saved PC persists, that a tap connects so sends arrive, and that bad input or a
 * port with no listener is refused. Toast checks use waitUntil because connect posts its toast
 * from the background thread.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pcserver.StandInPc.waitUntil;

import android.widget.EditText;
import android.widget.ListView;

import com.ralranix.fun.IntPacket;
import com.ralranix.pcremotecontrol.Client.Activity.connection.ConnectionListActivity;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import pcserver.StandInPc;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {

    /**
     * setup drives the activity to resumed. save ignores its View, so null is passed.
     */
    static ConnectionListActivity save(String host, String port) {
        ConnectionListActivity screen = Robolectric.buildActivity(ConnectionListActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.host)).setText(host);
        ((EditText) screen.findViewById(R.id.port)).setText(port);
        screen.save(null);
        return screen;
    }

    @Test
    public void savedPcIsListedAndATapConnectsSoPacketsReachIt() throws Exception {
        StandInPc pc = new StandInPc(null);
        save("127.0.0.1", String.valueOf(pc.port()));
        // A second activity reads the list back from the "pcs" preference, so this checks
        // persistence rather than the first adapter.
        ConnectionListActivity again = Robolectric.buildActivity(ConnectionListActivity.class).setup().get();
        ListView list = (ListView) again.findViewById(R.id.pcs);
        assertEquals("127.0.0.1:" + pc.port(), list.getItemAtPosition(0));

        RemoteIt app = (RemoteIt) again.getApplication();
        // Sent before any connection, so RemoteIt drops it and the first command the PC records is
        // 27.
        app.send(new IntPacket(26));
        list.performItemClick(null, 0, 0);
        pc.await("connected");
        app.send(new IntPacket(27));
        assertEquals("command 27 play/pause", pc.await("command"));
        waitUntil(() -> ("Connected to 127.0.0.1:" + pc.port()).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyHostOrBadPortIsRefusedOnItsField() {
        // A blank host trims to empty and is refused on the host field even with a valid port.
        ConnectionListActivity screen = save(" ", "5555");
        assertEquals("Fill in this field", ((EditText) screen.findViewById(R.id.host)).getError().toString());
        // "70000" has five digits, so it parses and fails the 65535 limit instead of counting as
        // 0.
        screen = save("pc", "70000");
        assertNull(((EditText) screen.findViewById(R.id.host)).getError());
        assertEquals("Enter a port from 1 to 65535", ((EditText) screen.findViewById(R.id.port)).getError().toString());
        assertEquals(0, ((ListView) screen.findViewById(R.id.pcs)).getCount());
    }

    @Test
    public void portWhereNothingListensGivesTheFailureToast() throws Exception {
        // Binding port 0 picks a free port. Closing it leaves a port where nothing listens, so the
        // connect fails.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        ListView list = (ListView) save("127.0.0.1", String.valueOf(port)).findViewById(R.id.pcs);
        list.performItemClick(null, 0, 0);
        waitUntil(() -> ("Could not connect to 127.0.0.1:" + port).equals(ShadowToast.getTextOfLatestToast()));
    }
}
