/*
 * A click listener that holds the Media activity only for sending through its remote field.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's next item: sends IntPacket 30, as onItemClicked does for media_next.
 */
class MediaCommand30ClickListener implements View.OnClickListener {

		MediaCommand30ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Every click sends a fresh IntPacket 30 through the activity's remote.
			activity.remote.send(new IntPacket(30));
		}
	}
