/*
 * Sends a release for button code 1 through the view's input sender, then clears the pressed
 * indicator.
 */
package com.ralranix.pcremotecontrol.Client.View;

class ButtonReleaseTask implements Runnable {
    final ControlView view;

    ButtonReleaseTask(ControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.inputSender.sendButton((byte)1, false);
        view.pressedView.setPressed(false);
    }
}
