/*
 * Builds Home and prints its toolbar title and the text of each drawer row that is a TextView. It
 * asserts nothing.
 */
package com.ralranix.pcremotecontrol;

import android.widget.ListView;
import android.widget.TextView;

import com.ralranix.pcremotecontrol.Client.Activity.Home;
import com.ralranix.pcremotecontrol.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start (README): Robolectric creates the app from the manifest, Home is
 * started, and what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.toolbar_title)).getText());
        ListView drawer = (ListView) home.findViewById(R.id.drawer);
        // ListView's count includes footer rows. Subtracting them stops the loop at the last
        // adapter row, and rows built as other view types are skipped.
        for (int i = 0; i < drawer.getCount() - drawer.getFooterViewsCount(); i++) {
            Object row = drawer.getAdapter().getView(i, null, drawer);
            if (row instanceof TextView) {
                System.out.println("Drawer " + i + ": " + ((TextView) row).getText());
            }
        }
    }
}
