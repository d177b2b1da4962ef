/*
 * Click handler for Home that starts FileExplorerActivity and then calls Home.onFeatureOpened
 * after requesting the start.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;

class OpenFileExplorerListener implements
			View.OnClickListener {

		OpenFileExplorerListener(Home home) {
			this.home = home;
		}
		
		final Home home;

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(home, FileExplorerActivity.class);
			home.startActivity(intent);
			home.onFeatureOpened();

		}
	}
