/*
 * Reads the app:name attribute once in the constructor and returns it from getName, which
 * CircleLayout passes to its listeners.
 */
package com.ralranix.pcremotecontrol.Client.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralranix.pcremotecontrol.free.R;

/**
 * An item of the circle menu, with the name given in the layout (app:name).
 */
public class CircleImageView extends ImageView {
    private final String name;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        name = a.getString(R.styleable.CircleImageView_name);
        // The TypedArray must be recycled once it has been read. name is null when the layout
        // gives no name.
        a.recycle();
    }

    public String getName() {
        return name;
    }
}
