/*
 * Turns gestures on a CircleLayout into rotation and item selection. A fling posts a FlingTask
 * whose signed velocity sets the spin direction. A single tap either hits a child, triggers the
 * center listener, or falls through to the default handling. It reads and writes the layout's
 * fields directly (tappedView, tappedViewIndex, selectedIndex, quadrantTouched), so those fields
 * are shared state between this listener and the layout.
 */
package com.ralranix.pcremotecontrol.Client.View;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CircleLayoutGestureListener extends GestureDetector.SimpleOnGestureListener{
    final CircleLayout layout;

    CircleLayoutGestureListener(CircleLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // When the layout cannot rotate, flings are ignored, and returning false leaves the event
        // unconsumed.
        if (!layout.rotatable)  return false;

        // Shifts each touch point so the circle's middle is the origin and y points up, then
        // classifies it by quadrant; e.g. in a 200x200 circle, a touch at (150,50) becomes
        // (50,50).
        int cstart = CircleLayout.getQuadrant(e1.getX() - layout.circleWidth/2, layout.circleHeight - e1.getY() - layout.circleHeight/2);
        int cend = CircleLayout.getQuadrant(e2.getX() - layout.circleWidth/2, layout.circleHeight - e2.getY() - layout.circleHeight/2);

        // Flings that run clockwise around the circle rotate it the other way
        if ( (cstart == 2 && cend == 2 && Math.abs(velocityX) < Math.abs(velocityY)) ||
                (cstart == 3 && cend == 3) || (cstart == 1 && cend == 3) ||
                (cstart == 4 && cend == 4 && Math.abs(velocityX) > Math.abs(velocityY)) ||
                (cstart == 2 && cend == 3) || (cstart == 3 && cend == 2) ||
                (cstart == 3 && cend == 4) || (cstart == 4 && cend == 3) ||
                (cstart == 2 && cend == 4 && layout.quadrantTouched[3]) || (cstart == 4 && cend == 2 && layout.quadrantTouched[3]) ) {
            // Negating the summed velocity reverses the spin; the sum of both axes serves as one
            // scalar speed.
            layout.post(new FlingTask(layout, -1.0f*(velocityX + velocityY)));
        } else {
            layout.post(new FlingTask(layout, velocityX + velocityY));
        }
        return true;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean result = false;
        // A negative index means the tap hit no child.
        layout.tappedViewIndex = layout.getChildClickIndex(e.getX(), e.getY());
        /*
          Click on a child, otherwise check the center button
         */
        if (layout.tappedViewIndex >= 0){
            layout.tappedView = layout.getChildAt(layout.tappedViewIndex);
            layout.tappedView.setPressed(true);
        } else {
            float cx = layout.circleWidth / 2;
            float cy = layout.circleHeight / 2;
            // The center hit box is a centerWidth by centerHeight rectangle around the circle's
            // middle, with exclusive edges. A tap there consumes the event only when a center
            // listener is set.
            if ( e.getX() < cx + layout.centerWidth / 2 && e.getX() > cx - layout.centerWidth / 2 &&
                    e.getY() < cy + layout.centerHeight / 2 && e.getY() > cy - layout.centerHeight / 2 &&
                    layout.centerClickListener != null ) {
                layout.centerClickListener.loadAd();
                return true;
            }
        }

        /*
          Click on a CircleImageView
         */
        if (layout.tappedView != null) {
            CircleImageView child = (CircleImageView) layout.tappedView;
            // Tapping the item that is already selected moves it and reports a click, even while
            // selection is locked.
            if (layout.selectedIndex == layout.tappedViewIndex) {
                layout.smootherMove(child, false);
                if (layout.itemClickListener != null)
                    layout.itemClickListener.onItemClicked(layout.tappedView, child.getName());
            } else {
                layout.smootherMove(child, false);
                // While selection is locked, the tapped item still moves, but neither a selection
                // nor a click is reported.
                if (!layout.selectionLocked) {
                    if (layout.itemSelectionListener != null) {
                        layout.itemSelectionListener.onItemSelected(layout.tappedView, child.getName());
                    }
                    if (layout.itemClickListener != null)
                    layout.itemClickListener.onItemClicked(layout.tappedView, child.getName());
                }
            }
            result = true;
        } else {
            // With no tapped view, the framework default is used, which returns false.
            result = super.onSingleTapUp(e);
        }

        return result;
    }
}
