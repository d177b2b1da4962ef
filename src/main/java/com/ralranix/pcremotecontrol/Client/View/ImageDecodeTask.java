/*
 * Decodes a received image packet into the view's bitmap. It then sends back the view's width and
 * height divided by scaleFactor, narrowed to short, together with the view's image quality.
 */
package com.ralranix.pcremotecontrol.Client.View;

import android.graphics.BitmapFactory;

import com.ralranix.fun.ShortShortBytePacket;
import com.ralranix.fun.BytesPacket;

class ImageDecodeTask implements Runnable {
    final ControlView view;
    final BytesPacket data;

    ImageDecodeTask(ControlView view, BytesPacket data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public void run() {
        // Only the first data.length bytes are decoded, using the view's shared bitmapOptions.
        view.setImageBitmap(BitmapFactory.decodeByteArray(data.data, 0, data.length, view.bitmapOptions));
        // For example, a view 1080 wide with a scaleFactor of 2 sends 540 as the width.
        view.connection.send(new ShortShortBytePacket((short)(view.getWidth()/view.scaleFactor), (short)(view.getHeight()/view.scaleFactor), view.imageQuality));
    }
}
