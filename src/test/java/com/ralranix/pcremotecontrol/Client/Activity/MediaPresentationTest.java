/*
 * Checks that every Media and Presentation action reaches the PC. A StandInPc server is started
 * and the app connected to it, and each tap must make the server print the expected command or key
 * line within await's 5 seconds. sendFromBothMenus runs one screen twice, once with the circle
 * layout and once with the floating button, because the menus preference decides which layout the
 * screen builds.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertTrue;
import static pcserver.StandInPc.clickText;
import static pcserver.StandInPc.tapChild;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralranix.fun.BytesPacket;
import com.ralranix.fun.PacketListener;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pcserver.StandInPc;

@RunWith(RobolectricTestRunner.class)
public class MediaPresentationTest {

    /**
     * Saves the menus value with commit() before building, so the screen chooses its layout from
     * it. The controller is returned so a caller can drive later lifecycle steps such as pause.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, String menus) {
        ((RemoteIt) RuntimeEnvironment.getApplication()).getPrefs().edit().putString("menus", menus).commit();
        return Robolectric.buildActivity(screen).setup();
    }

    /**
     * Hands the resumed screen bytes from the PC, as a late frame does, then taps each circle item by
     * id, then each arc item in order, and checks what the PC prints.
     */
    static void sendFromBothMenus(StandInPc pc, Class<? extends Activity> screen, int[] ids, String[] circle,
                                  String[] arc) throws Exception {
        Activity activity = open(screen, "Circular").get();
        ((PacketListener) activity).onPacket(new BytesPacket(new byte[]{1}));
        View layout = activity.findViewById(R.id.main_circle_layout);
        // ids and circle are parallel: circle[i] is the line prefix that tapping ids[i] must
        // produce. await skips unrelated lines, such as frame requests, but fails when the
        // expected line never comes.
        for (int i = 0; i < ids.length; i++) {
            tapChild(layout, activity.findViewById(ids[i]));
            pc.await(circle[i]);
        }
        ActivityController<? extends Activity> controller = open(screen, "");
        ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.container);
        // Child 0 is the floating button and its items start at child 2. arc lists the expected
        // lines in that item order, which differs from the circle's order.
        container.getChildAt(0).performClick();
        for (int i = 0; i < arc.length; i++) {
            ((ViewGroup) container.getChildAt(2 + i)).getChildAt(0).performClick();
            pc.await(arc[i]);
        }
        // Pausing must finish the screen rather than leave it in the background.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void eachMediaActionReachesThePcFromBothMenus() throws Exception {
        // No folder is listed in these tests, so the server needs no start folder.
        StandInPc pc = new StandInPc(null);
        pc.connectApp();
        sendFromBothMenus(pc, Media.class,
                new int[]{R.id.media_play, R.id.media_stop, R.id.media_next, R.id.media_previous, R.id.media_mute,
                        R.id.media_fullscreen, R.id.media_zoom, R.id.media_shuffle, R.id.media_repeat},
                new String[]{"command 27", "command 28", "command 30", "command 31", "command 29", "command 26",
                        "command 33", "command 34", "command 35"},
                new String[]{"command 29", "command 26", "command 28", "command 30", "command 31", "command 35",
                        "command 33", "command 34", "command 27"});
    }

    @Test
    public void eachPresentationActionReachesThePcFromBothMenusAndButtons() throws Exception {
        StandInPc pc = new StandInPc(null);
        pc.connectApp();
        // The floating menu is checked for two more items than the circle, previous and next slide
        // (commands 19 and 20). For the circle layout those are reached through the Up and Down
        // buttons below.
        sendFromBothMenus(pc, Presentation.class,
                new int[]{R.id.startppt, R.id.pen, R.id.stopppt, R.id.laser},
                new String[]{"command 25", "key 47", "command 23", "key 48"},
                new String[]{"command 25", "key 47", "key 48", "command 23", "command 19", "command 20"});
        Activity presentation = open(Presentation.class, "Circular").get();
        clickText(presentation, "Up");
        pc.await("command 19");
        clickText(presentation, "Down");
        pc.await("command 20");
    }
}
