/*
 * Click handler for Home that starts HelpActivity and then calls Home.onFeatureOpened after
 * requesting the start.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;

class OpenHelpListener implements
			View.OnClickListener {

		OpenHelpListener(Home home) {
			this.home = home;
		}
		
		final Home home;

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(home, HelpActivity.class);
			home.startActivity(intent);
			home.onFeatureOpened();

		}
	}
