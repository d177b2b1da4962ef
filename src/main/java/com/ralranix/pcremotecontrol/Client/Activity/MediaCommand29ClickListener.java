/*
 * Keeps its Media activity so that a click can reach the remote field set there.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's mute item: sends IntPacket 29, as onItemClicked does for media_mute.
 */
class MediaCommand29ClickListener implements View.OnClickListener {

		MediaCommand29ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Sends IntPacket 29 on every click; no state is kept between clicks.
			activity.remote.send(new IntPacket(29));
		}
	}
