/*
 * Stores its Media activity so that clicks can use that activity's remote connection.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's previous item: sends IntPacket 31, as onItemClicked does for media_previous.
 */
class MediaCommand31ClickListener implements View.OnClickListener {

		MediaCommand31ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Sends IntPacket 31 on each click, and repeats it on every further click.
			activity.remote.send(new IntPacket(31));
		}
	}
