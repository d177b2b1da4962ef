/*
 * A click listener that keeps its Media activity in order to use that activity's remote
 * connection.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's stop item: sends IntPacket 28, as onItemClicked does for media_stop.
 */
class MediaCommand28ClickListener implements View.OnClickListener {

		MediaCommand28ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Each click sends IntPacket 28 and returns without waiting.
			activity.remote.send(new IntPacket(28));
		}
	}
