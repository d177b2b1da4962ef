/*
 * Callback that receives the view and name of a long-pressed item.
 */
package com.ralranix.pcremotecontrol.Client.View;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClicked(View view, String name);
}
