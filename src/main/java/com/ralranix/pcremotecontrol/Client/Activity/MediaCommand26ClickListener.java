/*
 * A click listener that holds its Media activity only to reach that activity's remote field.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's full screen item: sends IntPacket 26, as onItemClicked does for media_fullscreen.
 */
class MediaCommand26ClickListener implements View.OnClickListener {

		MediaCommand26ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Every click sends a new IntPacket 26, and repeated clicks send it again.
			activity.remote.send(new IntPacket(26));
		}
	}
