/*
 * Taps each labelled button on the Shortcuts and Browser screens and waits for the connected
 * StandInPc to print the matching line. Each pair holds the button text and a prefix that includes
 * both the code and the PC's name for it, so a button sending the wrong code fails within 5
 * seconds.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static pcserver.StandInPc.clickText;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pcserver.StandInPc;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsBrowserTest {

    @Test
    public void eachButtonSendsItsCommand() throws Exception {
        StandInPc pc = new StandInPc(null);
        pc.connectApp();
        Activity shortcuts = Robolectric.buildActivity(Shortcuts.class).setup().get();
        String[][] buttons = {{"Copy", "command 40 copy"}, {"Paste", "command 41 paste"}, {"Undo", "command 42 undo"},
                {"Switch window", "command 43 switch window"}};
        // clickText clicks the first view whose text contains the label, ignoring case.
        for (String[] button : buttons) {
            clickText(shortcuts, button[0]);
            pc.await(button[1]);
        }
        Activity browser = Robolectric.buildActivity(Browser.class).setup().get();
        buttons = new String[][]{{"Back", "command 50 browser back"}, {"Forward", "command 51 browser forward"},
                {"Refresh", "command 52 browser refresh"}, {"Home page", "command 53 browser home page"}};
        for (String[] button : buttons) {
            clickText(browser, button[0]);
            pc.await(button[1]);
        }
    }
}
