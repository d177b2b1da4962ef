/*
 * Owns the app's only socket to the PC and the preference store that the screens share. connect
 * and send are queued on one single-thread executor, so they run in call order and only that
 * thread opens, writes and closes the socket. Each successful open starts a daemon reader thread.
 * That thread decodes packets until the stream fails and hands each one to every listener on the
 * reader thread itself, so listeners that touch views must post to the UI thread.
 */
package com.ralranix.pcremotecontrol.Client.App;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.ralranix.fun.Packet;
import com.ralranix.fun.PacketListener;
import com.ralranix.pcremotecontrol.free.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: holds the preferences and the one connection to the PC. Connecting and sending
 * run in order on one background thread; a reader thread hands each packet from the PC to the
 * registered listeners.
 */
public class RemoteIt extends Application {

    /**
     * CopyOnWriteArrayList lets screens register or unregister while the reader thread iterates
     * the list.
     */
    private final List<PacketListener> listeners = new CopyOnWriteArrayList<PacketListener>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * socket and out are null whenever no connection is open. They are set together in open and
     * cleared together in close.
     */
    private Socket socket;
    private DataOutputStream out;

    /**
     * Returns the default shared preferences, the store PreferenceActivity screens write, so saved
     * PCs and settings share one store.
     */
    public SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void register(PacketListener listener) {
        listeners.add(listener);
    }

    public void unregister(PacketListener listener) {
        listeners.remove(listener);
    }

    /**
     * Replaces the connection with one to host:port and toasts whether it connected.
     */
    public void connect(final String host, final int port) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // The old socket is closed first, which also makes its reader thread's blocked
                // read fail and the thread end.
                close();
                final boolean connected = open(host, port);
                final String address = host + ":" + port;
                // A toast must be shown from the main thread, so the result is posted to the main
                // Looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RemoteIt.this, getString(connected ? R.string.connected
                                : R.string.not_connected, address), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends in the background; without a connection the packet is dropped.
     */
    public void send(final Packet packet) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // A send queued before any connect, or after a failed write, finds out null and is
                // dropped; later sends stay dropped until the next connect.
                if (out == null) {
                    return;
                }
                try {
                    packet.write(out);
                } catch (IOException e) {
                    close();
                }
            }
        });
    }

    private boolean open(String host, int port) {
        try {
            final Socket connection = new Socket();
            // Waits at most 5000 ms. socket and out are set only after the connect succeeds, so a
            // failure leaves them null.
            connection.connect(new InetSocketAddress(host, port), 5000);
            socket = connection;
            out = new DataOutputStream(new BufferedOutputStream(connection.getOutputStream()));
            final DataInputStream in = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            Packet packet = Packet.read(in);
                            for (PacketListener listener : listeners) {
                                listener.onPacket(packet);
                            }
                        }
                    } catch (IOException e) {
                        // The connection ended; a new connect replaces it.
                    }
                }
            });
            // Daemon, so a reader still blocked on the socket does not keep the process alive.
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }
}
