/*
 * Shows frames from the PC stretched to fill the view and turns touches into mouse input through
 * InputSender. The first non-zero size requests frames at the view size divided by scaleFactor,
 * with imageQuality. update receives each frame and hands decoding to ImageDecodeTask on the UI
 * thread. A touch that lifts before moving past the touch slop becomes a button 1 press, with
 * ButtonReleaseTask posted 100 ms later.
 */
package com.ralranix.pcremotecontrol.Client.View;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.ralranix.fun.BytesPacket;
import com.ralranix.fun.ShortShortBytePacket;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;

/**
 * Shows the PC's screen and turns touches into mouse input: a tap clicks button 1, a drag moves
 * the pointer. Each frame shown asks for the next one.
 */
public class ControlView extends ImageView {
    final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    int scaleFactor = 2;
    byte imageQuality = 50;
    final RemoteIt connection;
    final InputSender inputSender;
    View pressedView;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The application context must be the RemoteIt instance, or this cast fails when the view
        // is inflated.
        connection = (RemoteIt) context.getApplicationContext();
        inputSender = new InputSender(connection);
        setScaleType(ScaleType.FIT_XY);
    }

    /** Shows a frame from the PC; may be called from any thread. */
    public void update(BytesPacket packet) {
        post(new ImageDecodeTask(this, packet));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size counts. 1080 by 1920 with scaleFactor 2 asks for 540 by 960 at
        // quality 50; later resizes send nothing.
        if (oldw == 0 && oldh == 0 && w > 0 && h > 0) {
            connection.send(new ShortShortBytePacket((short) (w / scaleFactor), (short) (h / scaleFactor), imageQuality));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the last sent position, so small moves add up until they
                // pass the slop. Once dragging, every move is sent, for example 60,30 then 10,0.
                int dx = Math.round(event.getX() - lastX);
                int dy = Math.round(event.getY() - lastY);
                if (dragging || Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    inputSender.sendMove(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch that became a drag sends no click when it lifts.
                if (!dragging) {
                    pressedView = this;
                    setPressed(true);
                    inputSender.sendButton((byte) 1, true);
                    postDelayed(new ButtonReleaseTask(this), 100);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
