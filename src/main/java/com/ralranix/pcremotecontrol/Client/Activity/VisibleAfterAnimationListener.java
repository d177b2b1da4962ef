/*
 * Animator listener that makes FileExplorerActivity's content layout visible once an animation
 * ends. onAnimationEnd also runs after a cancel, so the layout becomes visible either way.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibleAfterAnimationListener extends AnimatorListenerAdapter{
		
		VisibleAfterAnimationListener(
				FileExplorerActivity fileExplorer) {
			this.fileExplorer = fileExplorer;
		}
		
		final FileExplorerActivity fileExplorer;
		
		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			fileExplorer.contentLayout.setVisibility(View.VISIBLE);
	    }
	}
