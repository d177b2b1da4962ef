/*
 * Click handler that sends an IntPacket carrying the value -1 through ControlActivity's connection
 * on every tap.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;

import com.ralranix.fun.IntPacket;

class SendCommandClickListener implements View.OnClickListener {
		
		SendCommandClickListener(ControlActivity activity) {
			this.activity = activity;
		}
		
		final ControlActivity activity;
		
		@Override
		public void onClick(View v) {
			activity.connection.send(new IntPacket(-1));
			
		}
	}
