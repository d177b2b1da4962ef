/*
 * Runs PcServer on a free loopback port in a daemon thread and queues every line it says, so tests
 * can connect the app and then wait for the line a tap should produce. await and waitUntil both
 * give up after 5 seconds. The touch helpers build MotionEvents stamped with the current uptime
 * and dispatch them directly to a view rather than through the window.
 */
package pcserver;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralranix.pcremotecontrol.Client.App.RemoteIt;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Test support: the stand-in PC program on a free port, keeping the lines it prints, and the
 * touches and waits that the screen tests share.
 */
public class StandInPc extends PcServer {
    /**
     * Lines are added by the server thread through say and taken by await on the test thread.
     * LinkedBlockingQueue is built for that hand-over between threads.
     */
    final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

    public StandInPc(File startFolder) throws IOException {
        // Port 0 makes the system pick a free port, which port() reads back from the bound socket.
        super(0, startFolder);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // serve never returns normally. It ends only when accept or a read throws, for
                    // example once the server socket is closed, and that exception is dropped
                    // here.
                    serve();
                } catch (IOException closed) {
                }
            }
        });
        // As a daemon, the thread blocked in accept does not keep the JVM alive after the tests
        // end.
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    @Override
    protected void say(String line) {
        lines.add(line);
    }

    /** Connects the app to this PC and waits until it has accepted. */
    public RemoteIt connectApp() throws Exception {
        RemoteIt app = (RemoteIt) RuntimeEnvironment.getApplication();
        app.connect("127.0.0.1", port());
        // PcServer says "connected <address>" as soon as it accepts a socket, and await matches
        // that prefix.
        await("connected");
        return app;
    }

    /** Skips other lines until one starts with the prefix, and returns it. */
    public String await(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        String line;
        // The timeout is recomputed before each poll so the whole wait stays near 5 s; e.g. at
        // 4990 ms elapsed the poll waits 10 ms. max(1, ...) keeps it positive once time is up, so
        // the last poll returns null and the loop ends.
        while ((line = lines.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        // fail always throws AssertionError, so the return below is never reached.
        fail("The PC printed no line starting with " + prefix);
        return null;
    }

    /** Runs the main looper until the condition holds, for up to 5 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass first runs whatever is queued on the main looper, because the app's
            // callbacks land there. The condition is checked after that, every 10 ms.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // This fails the test once the 5 seconds are over without the condition holding.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the centre of a child, in its parent's coordinates. */
    public static void tapChild(View parent, View child) {
        // getLeft and the other edges are in the parent's coordinates. For example, left 100,
        // right 200, top 40 and bottom 80 give a tap at (150, 60) on the parent.
        tap(parent, (child.getLeft() + child.getRight()) / 2f, (child.getTop() + child.getBottom()) / 2f);
    }

    public static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // TextView matches when its text contains the searched text, ignoring case. Only the first
        // view found in tree order is clicked, so a label that is part of a longer one can hit the
        // wrong view.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, found.size() > 0);
        found.get(0).performClick();
    }
}
