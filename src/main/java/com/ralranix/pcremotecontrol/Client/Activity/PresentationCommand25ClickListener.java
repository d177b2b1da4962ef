/*
 * Each click sends a fresh IntPacket 25 through activity.remote. Because the field is read at
 * click time, Presentation only needs remote set before the first click.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

/**
 * The arc menu's start item: sends IntPacket 25, as onItemClicked does for startppt.
 */
class PresentationCommand25ClickListener implements View.OnClickListener {

		PresentationCommand25ClickListener(Presentation activity) {
			this.activity = activity;
		}

		final Presentation activity;

		@Override
		public void onClick(View v) {
			activity.remote.send(new IntPacket(25));
		}
	}
