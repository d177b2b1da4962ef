/*
 * Click handler for Home that starts the Browser activity and then calls Home.onFeatureOpened
 * after requesting the start.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;

class OpenBrowserListener implements
			View.OnClickListener {

		OpenBrowserListener(Home home) {
			this.home = home;
		}

		final Home home;
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(home, Browser.class);
			home.startActivity(intent);
			home.onFeatureOpened();

		}
	}
