/*
 * Click handler for Home that starts the Presentation activity and then calls Home.onFeatureOpened
 * after requesting the start.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;

class OpenPresentationListener implements
			View.OnClickListener {

		OpenPresentationListener(Home home) {
			this.home = home;
		}
		
		final Home home;

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(home, Presentation.class);
			home.startActivity(intent);
			home.onFeatureOpened();

		}
	}
