/*
 * Collects a content view, a position, layout params and a container; build then creates the
 * button, gives it an oval solid-colour background, puts the content view inside and adds the
 * button to the container. The setters may come in any order, but all of them except setPosition
 * must come before build.
 */
package com.ralranix.fun;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds the floating main button and adds it to its container. Position 1 is the container's
 * centre, any other the bottom right corner.
 */
public class ActionButtonBuilder {
    private final Activity activity;
    private View contentView;
    private ViewGroup.LayoutParams contentParams;
    /**
     * Defaults to 0, which build treats like any value other than 1, so the button goes to the
     * bottom right.
     */
    private int position;
    private FrameLayout.LayoutParams layoutParams;
    private ViewGroup container;

    public ActionButtonBuilder(Activity activity) {
        this.activity = activity;
    }

    public ActionButtonBuilder setContentView(View contentView, ViewGroup.LayoutParams params) {
        this.contentView = contentView;
        this.contentParams = params;
        return this;
    }

    public ActionButtonBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public ActionButtonBuilder setLayoutParams(FrameLayout.LayoutParams params) {
        this.layoutParams = params;
        return this;
    }

    public ActionButtonBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * Throws if contentView, layoutParams or container was never set; each call makes a new
     * button.
     */
    public ActionButton build() {
        ActionButton button = new ActionButton(activity);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.rgb(0xFF, 0x8F, 0x00));
        button.setBackgroundDrawable(background);
        button.addView(contentView, contentParams);
        // Writes gravity into the caller's own params object, so reusing that object for another
        // view carries this gravity along.
        layoutParams.gravity = position == 1 ? Gravity.CENTER : Gravity.BOTTOM | Gravity.RIGHT;
        container.addView(button, layoutParams);
        return button;
    }
}
