/*
 * Drives ControlActivity while the app is connected to a StandInPc, checking frame requests, taps,
 * drags and text sending as the PC records them. The expected strings follow ControlView's rules:
 * frames at half the view size with quality 50, and mouse deltas measured from the last sent
 * point.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pcserver.StandInPc.tap;
import static pcserver.StandInPc.touch;
import static pcserver.StandInPc.waitUntil;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pcserver.StandInPc;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

    @Test
    public void screenShowsAndRefreshesTapsClickDragsMoveAndTextIsSent() throws Exception {
        StandInPc pc = new StandInPc(null);
        pc.connectApp();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        ImageView screen = (ImageView) control.findViewById(R.id.control_view);
        String size = (screen.getWidth() / 2) + "x" + (screen.getHeight() / 2);
        assertEquals("frame " + size + " quality 50", pc.await("frame"));
        // The second frame request comes only after the first frame is shown, since each shown
        // frame asks for the next.
        waitUntil(() -> screen.getDrawable() != null);
        assertEquals(screen.getWidth() / 2, screen.getDrawable().getIntrinsicWidth());
        assertEquals("frame " + size + " quality 50", pc.await("frame"));

        tap(screen, 50, 50);
        pc.await("button 1 down");
        // Idling the main looper for 200 ms runs the release task that ControlView posts with a
        // 100 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        pc.await("button 1 up");

        touch(screen, MotionEvent.ACTION_DOWN, 100, 100);
        // 60,30 passes the touch slop and starts the drag. The next move is sent as 10,0 because
        // dragging is already set.
        touch(screen, MotionEvent.ACTION_MOVE, 160, 130);
        touch(screen, MotionEvent.ACTION_MOVE, 170, 130);
        touch(screen, MotionEvent.ACTION_UP, 170, 130);
        pc.await("move 60,30");
        pc.await("move 10,0");

        EditText text = (EditText) control.findViewById(R.id.textline);
        text.setText("hi");
        control.findViewById(R.id.send_text).performClick();
        pc.await("text \"hi\"");
        assertEquals("", text.getText().toString());
        text.setText("yo");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        pc.await("text \"yo\"");
        assertEquals("", text.getText().toString());
        text.setText("no");
        // IME_ACTION_DONE is expected to keep the text and send nothing, unlike IME_ACTION_SEND.
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("no", text.getText().toString());
        control.findViewById(R.id.send_command).performClick();
        pc.await("command -1");
    }
}
