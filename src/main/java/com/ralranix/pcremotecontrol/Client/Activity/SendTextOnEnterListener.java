package com.ralranix.pcremotecontrol.Client.Activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Handles the editor's action key; only the send action sends the text and clears the field.
 */
class SendTextOnEnterListener implements TextView.OnEditorActionListener {
		
		SendTextOnEnterListener(ControlActivity activity) {
			this.activity = activity;
		}
		
		final ControlActivity activity;
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			boolean handled = (actionId == EditorInfo.IME_ACTION_SEND);
			if (handled) {
				activity.sendText(v.getText().toString());
				v.setText("");
			}
			// Other actions return false so the default editor handling still runs.
			return handled;
		}
	}
