/*
 * Holds the Media activity, whose remote field carries the command when the view is clicked.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's zoom item: sends IntPacket 33, as onItemClicked does for media_zoom.
 */
class MediaCommand33ClickListener implements View.OnClickListener {

		MediaCommand33ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Each click sends IntPacket 33 and returns at once.
			activity.remote.send(new IntPacket(33));
		}
	}
