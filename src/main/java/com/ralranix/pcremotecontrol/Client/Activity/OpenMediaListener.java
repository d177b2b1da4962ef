/*
 * Click handler for Home that starts the Media activity and then calls Home.onFeatureOpened after
 * requesting the start.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;

class OpenMediaListener implements
			View.OnClickListener {

		OpenMediaListener(Home home) {
			this.home = home;
		}
		final Home home;

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(home, Media.class);
			home.startActivity(intent);
			home.onFeatureOpened();

		}
	}
