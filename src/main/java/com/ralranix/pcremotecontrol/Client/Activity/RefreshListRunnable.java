/*
 * Redraws FileExplorerActivity's listing: it shows currentPath, tells the adapter its data
 * changed, and scrolls back to the first item after any header. It touches views, so it must run
 * on the UI thread.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

class RefreshListRunnable implements
		Runnable {
		
		RefreshListRunnable(
				FileExplorerActivity fileExplorer) {
			this.fileExplorer = fileExplorer;
		}
		
		final FileExplorerActivity fileExplorer;
		
		@Override
		public void run() {
			fileExplorer.pathView.setText(fileExplorer.currentPath);
			fileExplorer.fileAdapter.notifyDataSetChanged();
			fileExplorer.fileListView.setSelectionAfterHeaderView();

		}
		
	}
