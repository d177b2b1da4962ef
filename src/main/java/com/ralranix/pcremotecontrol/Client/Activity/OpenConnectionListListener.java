/*
 * Click handler for Home that starts ConnectionListActivity and then calls Home.onFeatureOpened.
 * The order is the same as in the other Open listeners: start first, then notify.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;

import com.ralranix.pcremotecontrol.Client.Activity.connection.ConnectionListActivity;

class OpenConnectionListListener implements
		View.OnClickListener {

	OpenConnectionListListener(Home home) {
		this.home = home;
	}
	
	final Home home;

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(home, ConnectionListActivity.class);
		home.startActivity(intent);
		home.onFeatureOpened();

	}
}
