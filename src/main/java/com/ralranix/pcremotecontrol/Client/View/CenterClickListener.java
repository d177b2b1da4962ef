/*
 * Callback that the circle layout's tap handling invokes when a tap lands inside the center area.
 */
package com.ralranix.pcremotecontrol.Client.View;

public interface CenterClickListener {
	void loadAd();
}
