/*
 * Checks that choosing the circular style in SettingsActivity switches Home, Media and
 * Presentation to the circle layout. Home opens settings from drawer position 10 as a request for
 * a result. The test then sets the preference in a separately built SettingsActivity and hands
 * Home a cancelled result for that request.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;

import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void menuStyleChosenInSettingsIsFollowedByHomeMediaAndPresentation() {
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        assertNull(home.get().findViewById(R.id.main_circle_layout));
        home.get().drawerList.performItemClick(home.get().drawerList.getAdapter().getView(10, null, null), 10, 10);
        // This discards the plain started intent the drawer click left, then the request made for
        // a result is taken next.
        shadowOf(home.get()).getNextStartedActivity();
        Intent request = shadowOf(home.get()).getNextStartedActivityForResult().intent;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((ListPreference) settings.findPreference("menus")).setValue("Circular");
        // The layout must change even though the result is a cancel with no data. Idling
        // afterwards runs any work Home posted to the main looper.
        shadowOf(home.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(home.get().findViewById(R.id.main_circle_layout));
        // Freshly built Media and Presentation screens read the same saved preference and must
        // show the circle too.
        assertNotNull(Robolectric.buildActivity(Media.class).setup().get().findViewById(R.id.main_circle_layout));
        assertNotNull(Robolectric.buildActivity(Presentation.class).setup().get().findViewById(R.id.main_circle_layout));
    }
}
