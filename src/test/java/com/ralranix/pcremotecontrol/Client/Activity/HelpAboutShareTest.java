/*
 * Drives the Help, Tutorial, About and sharing screens under Robolectric, checking which activity
 * each button starts and what the share screens show and keep. A click only records the intent it
 * would start, so each test builds the started activity itself and passes the intent along when
 * its contents matter. The sharing test reads back the picture and caption files left under the
 * app's files folder to prove that both screens published.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pcserver.StandInPc.clickText;

import android.content.Intent;
import android.widget.TextView;

import com.ralranix.pcremotecontrol.Client.Activity.share.FacebookActivity;
import com.ralranix.pcremotecontrol.Client.Activity.share.FacebookBrowser;
import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutShareTest {

    @Test
    public void helpOpensTheTutorialWhichCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        clickText(help, "Tutorial");
        // getNextStartedActivity only hands back the recorded intent and nothing is launched,
        // which is why the Tutorial is built separately on the next line.
        assertEquals(Tutorial.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        clickText(tutorial, "Close");
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aboutSharesThroughTheShareScreen() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        clickText(about, "Share");
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());

        // The intent About produced is passed in, so the share screen sees whatever About put into
        // it. Its fields are then compared with the app's own strings.
        FacebookActivity screen = Robolectric.buildActivity(FacebookActivity.class, share).setup().get();
        assertEquals(about.getString(R.string.share_message), ((TextView) screen.findViewById(R.id.message)).getText().toString());
        assertEquals("PC Remote Control!", ((TextView) screen.findViewById(R.id.link_name)).getText().toString());
        assertEquals(about.getString(R.string.share_link_description),
                ((TextView) screen.findViewById(R.id.link_description)).getText().toString());
    }

    @Test
    public void shareSignsInIfNeededPublishesTheIconAndLogsOut() throws Exception {
        FacebookActivity screen = Robolectric.buildActivity(FacebookActivity.class).setup().get();
        // Logging out first means the post click below starts from a signed-out state and must
        // still end in a published picture.
        shadowOf(screen).clickMenuItem(R.id.item_logout);
        assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.button_post_image).performClick();
        assertEquals("The picture is published.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        File posts = new File(screen.getFilesDir(), "facebook");
        byte[] picture = Files.readAllBytes(new File(posts, "post-1.jpg").toPath());
        // The two bytes 0xFF 0xD8 open every JPEG stream, so this checks that the kept picture is
        // JPEG data and not just any file.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{picture[0], picture[1]});
        assertEquals("Take a Look at this Great App!", new String(Files.readAllBytes(new File(posts, "post-1.txt").toPath()), "UTF-8"));

        FacebookBrowser browser = Robolectric.buildActivity(FacebookBrowser.class).setup().get();
        // Clearing earlier toasts makes the check at the end pass only if the browser screen
        // itself shows the message.
        ShadowToast.reset();
        assertFalse(browser.isFinishing());
        browser.findViewById(R.id.button_post_image).performClick();
        assertTrue(browser.isFinishing());
        // The second publish into the same files folder is numbered 2, because the first post's
        // pair of files is already there.
        assertTrue(new File(posts, "post-2.jpg").isFile());
        assertEquals("The picture is published.", ShadowToast.getTextOfLatestToast());
    }
}
