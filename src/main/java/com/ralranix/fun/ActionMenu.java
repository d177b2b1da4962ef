/*
 * Keeps the menu's items and geometry, and toggles them on each click of the button. Closing
 * removes every item from the button's parent. Opening computes each item's point on the arc from
 * the button's current bounds and adds it to that parent with top-left margins. The open flag is
 * the only state, and it flips after either branch.
 */
package com.ralranix.fun;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Items spread from the start to the end angle (degrees clockwise from the right) at the radius
 * around the centre of their action button, in the button's container. A click on the button
 * opens or closes them.
 */
public class ActionMenu implements View.OnClickListener {
    final ActionButton button;
    final List<View> items;
    final int radius;
    final int startAngle;
    final int endAngle;
    /**
     * False at first, so the first click opens.
     */
    boolean open;

    ActionMenu(ActionButton button, List<View> items, int radius, int startAngle, int endAngle) {
        this.button = button;
        this.items = items;
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    @Override
    public void onClick(View v) {
        ViewGroup container = (ViewGroup) button.getParent();
        if (open) {
            for (View item : items) {
                container.removeView(item);
            }
        } else {
            // Layout bounds are relative to the parent, the same space the item margins use;
            // before the first layout they are all 0.
            float centerX = button.getLeft() + button.getWidth() / 2f;
            float centerY = button.getTop() + button.getHeight() / 2f;
            // Example: start 180, end 270 and three items give a sweep of 90 and two gaps, so the
            // angles are 180, 225 and 270; with no items gaps is 0, but the loop never runs, so
            // nothing divides by it.
            int sweep = endAngle - startAngle;
            // A full circle leaves a gap after the last item, so it does not sit on the first.
            int gaps = Math.abs(sweep) >= 360 || items.size() < 2 ? items.size() : items.size() - 1;
            for (int i = 0; i < items.size(); i++) {
                View item = items.get(i);
                double angle = Math.toRadians(startAngle + (double) sweep * i / gaps);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getLayoutParams();
                params.gravity = Gravity.TOP | Gravity.LEFT;
                // Centres the item on its point, so the params need a width and height in pixels,
                // as SubActionButtonBuilder sets them; with radius 100, angle 0, centre x 200 and
                // width 60, leftMargin is 270.
                params.leftMargin = Math.round(centerX + radius * (float) Math.cos(angle)) - params.width / 2;
                params.topMargin = Math.round(centerY + radius * (float) Math.sin(angle)) - params.height / 2;
                container.addView(item, params);
            }
        }
        open = !open;
    }
}
