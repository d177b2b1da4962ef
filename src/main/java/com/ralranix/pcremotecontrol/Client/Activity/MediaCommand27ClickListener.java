/*
 * Holds the Media activity so that each click can send through its remote field.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's play item: sends IntPacket 27, as onItemClicked does for media_play.
 */
class MediaCommand27ClickListener implements View.OnClickListener {

		MediaCommand27ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Sends IntPacket 27 once per click; nothing else changes.
			activity.remote.send(new IntPacket(27));
		}
	}
