/*
 * Keeps the Media activity so that its remote field can send this listener's one fixed command.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's shuffle item: sends IntPacket 34, as onItemClicked does for media_shuffle.
 */
class MediaCommand34ClickListener implements View.OnClickListener {

		MediaCommand34ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			// Sends IntPacket 34 on every click, without keeping any state.
			activity.remote.send(new IntPacket(34));
		}
	}
