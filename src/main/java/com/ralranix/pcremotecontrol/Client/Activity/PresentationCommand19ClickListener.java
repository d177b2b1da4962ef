/*
 * Each click sends a fresh IntPacket 19 through activity.remote. That field is read at click time,
 * so Presentation must set remote before the first click.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's ppt_left item: sends IntPacket 19, as the up button does.
 */
class PresentationCommand19ClickListener implements View.OnClickListener {

		PresentationCommand19ClickListener(Presentation activity) {
			this.activity = activity;
		}

		final Presentation activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new IntPacket(19));
		}
	}
