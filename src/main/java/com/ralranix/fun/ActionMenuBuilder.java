/*
 * Gathers items, radius, angles and the button; build then makes an ActionMenu and sets it as the
 * button's click listener.
 */
package com.ralranix.fun;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the menu of items that opens around an action button.
 */
public class ActionMenuBuilder {
    /**
     * Handed to the menu itself rather than copied, so items added after build also show on the
     * next open.
     */
    private final List<View> items = new ArrayList<View>();
    private int radius;
    private int startAngle;
    private int endAngle;
    private ActionButton button;

    public ActionMenuBuilder(Activity activity) {
    }

    public ActionMenuBuilder addSubActionView(View item) {
        items.add(item);
        return this;
    }

    public ActionMenuBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ActionMenuBuilder setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public ActionMenuBuilder setEndAngle(int endAngle) {
        this.endAngle = endAngle;
        return this;
    }

    public ActionMenuBuilder attachTo(ActionButton button) {
        this.button = button;
        return this;
    }

    /**
     * attachTo must come first, and setting the listener replaces any earlier one on that button.
     * Unset radius and angles stay 0, which stacks every item on the button's centre.
     */
    public ActionMenu build() {
        ActionMenu menu = new ActionMenu(button, items, radius, startAngle, endAngle);
        button.setOnClickListener(menu);
        return menu;
    }
}
