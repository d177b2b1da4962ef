/*
 * Routes taps on drawer rows to activities and may show the interstitial ad after every tap. For
 * each tap it marks the row checked, closes the drawer, and starts the activity for that position.
 * It then applies the ad time gate using fields of the owning BaseDrawerActivity. Every tap,
 * including one that matches no case, goes through the gate.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralranix.pcremotecontrol.Client.Activity.connection.ConnectionListActivity;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
		DrawerItemClickListener(BaseDrawerActivity baseDrawerActivity) {
			this.drawerActivity = baseDrawerActivity;
		}

		final BaseDrawerActivity drawerActivity;

		/** Lets the drawer activity pick out the settings result in onActivityResult. */
		static final int PREFS_REQUEST = 10;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			  Intent intent; 
			  drawerActivity.drawerList.setItemChecked(position, true);
			  view.setSelected(true);
			  drawerActivity.drawerLayout.closeDrawer(drawerActivity.drawerList);
			// Positions count every adapter row, headers included, so the first header is 0. With
			// eight main items the second header is 9, and both fall to default. Changing the
			// resource array lengths shifts every case below.
			switch (position) {


			case 1:
			     intent =  new Intent(drawerActivity, Home.class);
			     drawerActivity.startActivity(intent);
				break;
			case 2:
				intent =  new Intent(drawerActivity, ConnectionListActivity.class);
				drawerActivity.startActivity(intent);
				break;
			case 3:
				intent =  new Intent(drawerActivity, ControlActivity.class);
				drawerActivity.startActivity(intent);
				break;
			case 4:
				intent =  new Intent(drawerActivity, FileExplorerActivity.class);
				drawerActivity.startActivity(intent);
				break;
			case 5:
				intent =  new Intent(drawerActivity, Media.class);
				drawerActivity.startActivity(intent);
				break;
			case 6:
				intent =  new Intent(drawerActivity, Presentation.class);
				drawerActivity.startActivity(intent);
				break;
			case 7:
				intent =  new Intent(drawerActivity, Shortcuts.class);
				drawerActivity.startActivity(intent);
				break;
			case 8:
				intent =  new Intent(drawerActivity, Browser.class);
				drawerActivity.startActivity(intent);
				break;
			case 10:
			     intent =  new Intent(drawerActivity, SettingsActivity.class);
				drawerActivity.startActivityForResult(intent, PREFS_REQUEST);
				break;
			case 11:
				intent =  new Intent(drawerActivity, HelpActivity.class);
				drawerActivity.startActivity(intent);
				break;
			case 12:
				intent =  new Intent(drawerActivity, About.class);
				drawerActivity.startActivity(intent);
				break;
			case 13:
				// Opens the store listing instead of starting an activity of this app.
				drawerActivity.openMarketPage(drawerActivity);

				break;	
			default:
				break;
			}
	        
			System.out.println("Item clicked!!!!!!!!!!!!!!!");
		//	Make sure that atleast 1 minute has passed since the last Ad was shown
	 		if (drawerActivity.lastAdTime + drawerActivity.adIntervalMillis < System.currentTimeMillis()) {
	 			if (drawerActivity.interstitialAd.isLoaded()) {
	 				drawerActivity.interstitialAd.show();
	 				drawerActivity.lastAdTime = System.currentTimeMillis();
	 				System.out.println("Ad Displayed!!!!!!!!!!!!!!!");
	 			}
	 			// A new load is requested whenever the gate passes, whether or not an ad was
	 			// shown, so a failed or pending load is retried on the next tap.
	 			drawerActivity.loadAd();
	 		}
		}
	}
