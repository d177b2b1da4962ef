/*
 * Click handler that passes the text line's contents to ControlActivity.sendText and then clears
 * the field, so each tap sends the current text once. The field is looked up again for each step.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.View;
import android.widget.EditText;

import com.ralranix.pcremotecontrol.free.R;

class SendTextButtonListener implements View.OnClickListener {
		
		SendTextButtonListener(ControlActivity activity) {
			this.activity = activity;
		}
		
		final ControlActivity activity;
		
		@Override
		public void onClick(View view) {
			activity.sendText(((EditText) activity
					.findViewById(R.id.textline)).getText()
					.toString());
			((EditText) activity
					.findViewById(R.id.textline)).setText("");
		}
	}
