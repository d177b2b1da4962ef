/*
 * Holds a size and a content view; each build wraps the current content view in a new white oval
 * FrameLayout with a grey two-pixel stroke, ready for ActionMenuBuilder.addSubActionView.
 */
package com.ralranix.fun;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds the items of an action menu; one builder may build several, one per content view.
 */
public class SubActionButtonBuilder {
    private final Activity activity;
    private FrameLayout.LayoutParams layoutParams;
    private View contentView;
    private ViewGroup.LayoutParams contentParams;

    public SubActionButtonBuilder(Activity activity) {
        this.activity = activity;
    }

    public SubActionButtonBuilder setLayoutParams(FrameLayout.LayoutParams params) {
        this.layoutParams = params;
        return this;
    }

    public SubActionButtonBuilder setContentView(View contentView, ViewGroup.LayoutParams params) {
        this.contentView = contentView;
        this.contentParams = params;
        return this;
    }

    /**
     * Set a fresh content view before each further build: a view already inside an earlier item
     * has a parent, and addView then throws IllegalStateException.
     */
    public View build() {
        FrameLayout item = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.WHITE);
        background.setStroke(2, Color.GRAY);
        item.setBackgroundDrawable(background);
        item.addView(contentView, contentParams);
        // Each item gets a new params object, because ActionMenu writes every item's gravity and
        // margins into its own params; a shared object would put all the items at the last
        // position.
        item.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        return item;
    }
}
