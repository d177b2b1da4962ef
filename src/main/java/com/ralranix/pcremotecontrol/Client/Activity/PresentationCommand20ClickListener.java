/*
 * Each click sends a fresh IntPacket 20 through activity.remote. The field is read on every click,
 * so Presentation must set remote before the first one.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's ppt_right item: sends IntPacket 20, as the down button does.
 */
class PresentationCommand20ClickListener implements View.OnClickListener {

		PresentationCommand20ClickListener(Presentation activity) {
			this.activity = activity;
		}

		final Presentation activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new IntPacket(20));
		}
	}
