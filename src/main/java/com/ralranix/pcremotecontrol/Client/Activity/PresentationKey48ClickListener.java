/*
 * Each click sends a new KeyPacket 48 through activity.remote. That field is read at click time,
 * so Presentation only needs remote set before the first click.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.KeyPacket;

/**
 * The arc menu's laser item: sends KeyPacket 48, as onItemClicked does for laser.
 */
class PresentationKey48ClickListener implements View.OnClickListener {

		PresentationKey48ClickListener(Presentation activity) {
			this.activity = activity;
		}

		final Presentation activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new KeyPacket(48));
		}
	}
