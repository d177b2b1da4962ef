/*
 * Exercises Home's three ways of opening screens (the floating button menu, the circular menu and
 * the side drawer) and checks which activity each item starts. start() saves the menus preference
 * before Home is built, so a test chooses the layout: "Circular" gives the circle, and the empty
 * value gives the floating button. next() pops the next recorded intent. The circle test sends raw
 * touches through the StandInPc helpers and advances the main looper so that selection and spin
 * animations can finish before positions are read.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pcserver.StandInPc.tap;
import static pcserver.StandInPc.tapChild;
import static pcserver.StandInPc.touch;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralranix.fun.ActionButton;
import com.ralranix.pcremotecontrol.Client.Activity.connection.ConnectionListActivity;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.Client.View.CircleImageView;
import com.ralranix.pcremotecontrol.Client.View.CircleLayout;
import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * commit() writes synchronously, so both values are stored before setup runs Home's onCreate.
     * debug_firstRun is set false here, unlike in the first test, which starts with untouched
     * preferences.
     */
    static Home start(String menus) {
        RemoteIt app = (RemoteIt) RuntimeEnvironment.getApplication();
        app.getPrefs().edit().putString("menus", menus).putBoolean("debug_firstRun", false).commit();
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * Gives null when nothing was started. Otherwise it pops the intent, so consecutive calls each
     * see only the next start.
     */
    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartOpensTutorialOnceThenTheFloatingMenuByDefault() {
        // Robolectric gives every test a fresh application and empty preferences, so this Home
        // sees a first start and launches the Tutorial.
        Home first = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals("PC Remote Control", first.titleText.getText().toString());
        assertEquals(Tutorial.class.getName(), next(first));
        // A second Home in the same test starts nothing, so the first one must have stored that
        // the first start happened. With no menus value, the floating button is the container's
        // child 0 and no circle layout exists.
        Home second = Robolectric.buildActivity(Home.class).setup().get();
        assertNull(next(second));
        assertNull(second.findViewById(R.id.main_circle_layout));
        assertTrue(((FrameLayout) second.findViewById(R.id.container)).getChildAt(0) instanceof ActionButton);
    }

    @Test
    public void eachFloatingIconOpensItsScreen() {
        Home home = start("");
        ViewGroup container = (ViewGroup) home.findViewById(R.id.container);
        View button = container.getChildAt(0);
        button.performClick();
        Class<?>[] screens = {FileExplorerActivity.class, Browser.class, Shortcuts.class, Presentation.class,
                Media.class, ConnectionListActivity.class, ControlActivity.class, HelpActivity.class};
        // Opening the menu leaves two children ahead of one wrapper per screen, so item i sits at
        // child 2 + i, giving 10 children in all. The items' own views are the wrappers' child 0.
        assertEquals(2 + screens.length, container.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            ((ViewGroup) container.getChildAt(2 + i)).getChildAt(0).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
        // A second click closes the menu and removes the eight wrappers again.
        button.performClick();
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void circleMenuSelectsOpensTurnsSpinsAndShowsTheAppName() {
        // With the circular menu the label starts on "Control" before anything is touched.
        Home home = start("Circular");
        CircleLayout circle = (CircleLayout) home.findViewById(R.id.main_circle_layout);
        TextView label = (TextView) home.findViewById(R.id.main_selected_textView);
        assertEquals("Control", label.getText().toString());

        // A tap at the exact centre of the circle shows the app name as a toast instead of opening
        // a screen.
        tap(circle, circle.getWidth() / 2f, circle.getHeight() / 2f);
        assertEquals("PC Remote Control", ShadowToast.getTextOfLatestToast());

        int[] items = {R.id.help, R.id.browser, R.id.shortcuts, R.id.presentation, R.id.media, R.id.file_explorer,
                R.id.mouse, R.id.connections};
        Class<?>[] screens = {HelpActivity.class, Browser.class, Shortcuts.class, Presentation.class, Media.class,
                FileExplorerActivity.class, ControlActivity.class, ConnectionListActivity.class};
        for (int i = 0; i < items.length; i++) {
            tapChild(circle, home.findViewById(items[i]));
            assertEquals(screens[i].getName(), next(home));
        }
        // The last item tapped in the loop is Connections, so it becomes the selection and its
        // name shows in the label.
        View connections = home.findViewById(R.id.connections);
        assertEquals("Connections", label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(connections, circle.getSelectedItem());
        // After a second of animation the selected item sits at top centre. Integer halves are
        // compared, e.g. width 480 gives 240 on both sides, and its top must lie in the upper
        // quarter.
        assertEquals(circle.getWidth() / 2, (connections.getLeft() + connections.getRight()) / 2);
        assertTrue(connections.getTop() < circle.getHeight() / 4);

        View top = circle.getSelectedItem();
        // A drag on the right of the centre: down at y offset -150, then moves at -90 and -30 and
        // the up at +30, 10 ms apart. This is fast enough to spin the circle to a different item.
        touch(circle, MotionEvent.ACTION_DOWN, circle.getWidth() / 2f + 100, circle.getHeight() / 2f - 150);
        for (int i = 1; i <= 3; i++) {
            long time = android.os.SystemClock.uptimeMillis();
            circle.dispatchTouchEvent(MotionEvent.obtain(time - 30, time + 10 * i,
                    i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    circle.getWidth() / 2f + 100, circle.getHeight() / 2f - 150 + 60 * i, 0));
        }
        // Two seconds lets the spin settle. The new selection must differ from the old top, be
        // centred and have its name in the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View selected = circle.getSelectedItem();
        assertNotEquals(top, selected);
        assertEquals(((CircleImageView) selected).getName(), label.getText().toString());
        assertEquals(circle.getWidth() / 2, (selected.getLeft() + selected.getRight()) / 2);

        View help = home.findViewById(R.id.help);
        // A down with no up on Help's centre starts a rotation on that item. The check reads the
        // first animation recorded on its shadow.
        touch(circle, MotionEvent.ACTION_DOWN, (help.getLeft() + help.getRight()) / 2f, (help.getTop() + help.getBottom()) / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(help).getAnimations().get(0) instanceof RotateAnimation);
    }

    @Test
    public void eachDrawerPositionOpensItsScreen() {
        Home home = start("");
        // A null entry is a drawer position that starts nothing. Position 13 lies past the array
        // and is handled first in the loop, so it is never used as an index.
        Class<?>[] screens = {null, Home.class, ConnectionListActivity.class, ControlActivity.class,
                FileExplorerActivity.class, Media.class, Presentation.class, Shortcuts.class, Browser.class,
                null, SettingsActivity.class, HelpActivity.class, About.class};
        // Each drawer row is clicked with its own adapter view, and its position is passed as both
        // position and id.
        for (int position = 0; position <= 13; position++) {
            home.drawerList.performItemClick(home.drawerList.getAdapter().getView(position, null, home.drawerList),
                    position, position);
            Intent intent = shadowOf(home).getNextStartedActivity();
            if (position == 13) {
                assertEquals(Uri.parse("market://details?id=com.ralranix.pcremotecontrol.plus"), intent.getData());
            } else if (screens[position] == null) {
                assertNull(intent);
            } else {
                assertEquals(screens[position].getName(), intent.getComponent().getClassName());
            }
        }
        // Robolectric resolves no activity for the market link. Registering a browser for the Play
        // web address and turning on checkActivities makes an unresolved start throw
        // ActivityNotFoundException, so the check below passes only if openMarketPage ends by
        // starting the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Page";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralranix.pcremotecontrol.plus"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.openMarketPage(home);
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }
}
