/*
 * Each frame turns the circle by velocity / 75 degrees, divides velocity by 1.0666 and reposts
 * itself. Starting from 750, that is 10 degrees on the first frame and about 78 frames until
 * velocity falls to 5.
 */
package com.ralranix.pcremotecontrol.Client.View;

/**
 * Turns the circle by a slowing speed each frame, then settles the item nearest the top.
 */
class FlingTask implements Runnable {
    final CircleLayout layout;
    float velocity;

    FlingTask(CircleLayout layout, float velocity) {
        this.layout = layout;
        this.velocity = velocity;
    }

    @Override
    public void run() {
        if (Math.abs(velocity) > 5) {
            layout.rotateBy(velocity / 75);
            velocity /= 1.0666f;
            layout.post(this);
        } else {
            layout.selectNearest();
        }
    }
}
