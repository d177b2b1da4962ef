/*
 * Builds its screen from R.xml.settings once super.onCreate has set up the list.
 * PreferenceActivity stores every change in the default shared preferences itself.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralranix.pcremotecontrol.free.R;

/**
 * The "menus" preference, in the default preferences that RemoteIt.getPrefs() reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
