/*
 * Places the children evenly on a circle turned by the angle field; onLayout recomputes every
 * position on each requestLayout. onTouchEvent records which quadrants a gesture crossed, then
 * passes the event to a GestureDetector built on CircleLayoutGestureListener. rotateBy,
 * smootherMove and selectNearest change angle and ask for a new layout. Every child must be a
 * CircleImageView, because the long press, smootherMove and selectNearest cast children to read
 * their names.
 */
package com.ralranix.pcremotecontrol.Client.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

/**
 * Lays its children out on a circle with the selected one at the top. A tap on an item turns it
 * to the top, a fling spins the circle, a long press tells the long-click listener and a tap in
 * the centre tells the centre listener.
 */
public class CircleLayout extends ViewGroup {
    boolean rotatable = true;
    boolean selectionLocked = false;
    int circleWidth;
    int circleHeight;
    int centerWidth;
    int centerHeight;
    /**
     * Indexed by getQuadrant's 1 to 4, so slot 0 stays unused. It is cleared on each ACTION_DOWN.
     */
    final boolean[] quadrantTouched = new boolean[5];
    int tappedViewIndex = -1;
    View tappedView;
    /**
     * Index of the child turned to the top. smootherMove sets it, including when called from
     * selectNearest.
     */
    int selectedIndex = 0;
    ItemClickListener itemClickListener;
    ItemSelectionListener itemSelectionListener;
    ItemLongClickListener longClickListener;
    CenterClickListener centerClickListener;
    /** Degrees that the whole circle is turned clockwise; item i sits at angle + i * 360 / n. */
    private float angle = 0;
    private final GestureDetector detector;

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new CircleLayoutGestureListener(this) {
            @Override
            public void onLongPress(MotionEvent e) {
                int index = getChildClickIndex(e.getX(), e.getY());
                // getChildClickIndex returns -1 for the centre or a gap, and the long-click
                // listener may be absent.
                if (index >= 0 && longClickListener != null) {
                    View child = getChildAt(index);
                    longClickListener.onItemLongClicked(child, ((CircleImageView) child).getName());
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemSelectedListener(ItemSelectionListener listener) {
        itemSelectionListener = listener;
    }

    public void setOnRotationFinishedListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnCenterClickListener(CenterClickListener listener) {
        centerClickListener = listener;
    }

    public View getSelectedItem() {
        return getChildAt(selectedIndex);
    }

    /** 1 to 4 counter-clockwise from the top right, for offsets from the centre with y upwards. */
    static int getQuadrant(double x, double y) {
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        }
        return y >= 0 ? 2 : 3;
    }

    int getChildClickIndex(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child bounds are in this layout's coordinates, the same as touch x and y. The first
            // child containing the point wins.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    void rotateBy(float degrees) {
        // % keeps the sign of its left operand, so angle stays between -360 and 360 and may be
        // negative.
        angle = (angle + degrees) % 360;
        requestLayout();
    }

    /** Turns the given item to the top in 300 ms and makes it the selected one. */
    void smootherMove(final CircleImageView child, boolean immediately) {
        selectedIndex = indexOfChild(child);
        // The target angle puts item i at 0. With 4 items, selectedIndex 3 and angle 0, delta is
        // -270; folding into -180..180 makes it 90, so the circle turns 90 degrees clockwise, the
        // short way.
        float delta = (-selectedIndex * 360f / getChildCount() - angle) % 360;
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(angle, angle + delta).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                requestLayout();
                // Fraction 1 comes only on the last frame, so the pressed look is cleared when the
                // turn ends.
                if (animation.getAnimatedFraction() == 1) {
                    child.setPressed(false);
                }
            }
        });
        animator.start();
    }

    /** After a fling: the item nearest the top becomes the selected one. */
    void selectNearest() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Solves angle + i * 360 / n = 0 for i. With 4 items and angle -100, (360 + 100) % 360 is
        // 100, giving 1.11, which rounds to item 1. The final % count maps a round-up to n back to
        // item 0, as with angle -350.
        int nearest = Math.round(((360 - angle) % 360) * count / 360f) % count;
        // Computed before smootherMove changes selectedIndex. The listener hears only of a real
        // change, and only while selection is not locked.
        boolean changed = nearest != selectedIndex;
        CircleImageView child = (CircleImageView) getChildAt(nearest);
        smootherMove(child, false);
        if (changed && !selectionLocked && itemSelectionListener != null) {
            itemSelectionListener.onItemSelected(child, child.getName());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Arrays.fill(quadrantTouched, false);
            tappedView = null;
        }
        // Offsets are measured from the centre with y flipped to point upwards, as getQuadrant
        // expects.
        quadrantTouched[getQuadrant(event.getX() - circleWidth / 2, circleHeight - event.getY() - circleHeight / 2)] = true;
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        circleWidth = r - l;
        circleHeight = b - t;
        int count = getChildCount();
        int childSize = 0;
        for (int i = 0; i < count; i++) {
            childSize = Math.max(childSize, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        // Keeps the largest child just inside the edge: a 400 by 600 layout with 100-pixel
        // children gets radius 200 - 60 = 140. The radius never drops below 0.
        float radius = Math.max(0, Math.min(circleWidth, circleHeight) / 2f - childSize * 0.6f);
        centerWidth = centerHeight = (int) radius;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Subtracting 90 degrees puts angle 0 at the top, since screen y grows downwards; a
            // larger angle moves items clockwise.
            double theta = Math.toRadians(angle + i * 360f / count - 90);
            int x = Math.round(circleWidth / 2f + radius * (float) Math.cos(theta)) - child.getMeasuredWidth() / 2;
            int y = Math.round(circleHeight / 2f + radius * (float) Math.sin(theta)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
