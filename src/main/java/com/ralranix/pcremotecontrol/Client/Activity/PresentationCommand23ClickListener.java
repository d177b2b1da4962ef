/*
 * Each click sends a fresh IntPacket 23 through activity.remote. That field is read at click time,
 * so Presentation must set remote before any click.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's stop item: sends IntPacket 23, as onItemClicked does for stopppt.
 */
class PresentationCommand23ClickListener implements View.OnClickListener {

		PresentationCommand23ClickListener(Presentation activity) {
			this.activity = activity;
		}

		final Presentation activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new IntPacket(23));
		}
	}
