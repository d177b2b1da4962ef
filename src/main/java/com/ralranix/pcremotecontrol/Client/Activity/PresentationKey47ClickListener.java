/*
 * A click sends a new KeyPacket 47 through activity.remote. The field is read at click time, so
 * Presentation must set remote before the first click.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.KeyPacket;

/**
 * The arc menu's pen item: sends KeyPacket 47, as onItemClicked does for pen.
 */
class PresentationKey47ClickListener implements View.OnClickListener {

		PresentationKey47ClickListener(Presentation activity) {
			this.activity = activity;
		}

		final Presentation activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new KeyPacket(47));
		}
	}
