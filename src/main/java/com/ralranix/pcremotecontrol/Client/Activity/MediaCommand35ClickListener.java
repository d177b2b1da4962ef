/*
 * A click sends a new IntPacket 35 through activity.remote. The field is read at click time, so
 * Media only has to set remote before the first click.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's repeat item: sends IntPacket 35, as onItemClicked does for media_repeat.
 */
class MediaCommand35ClickListener implements View.OnClickListener {

		MediaCommand35ClickListener(Media activity) {
			this.activity = activity;
		}

		final Media activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new IntPacket(35));
		}
	}
