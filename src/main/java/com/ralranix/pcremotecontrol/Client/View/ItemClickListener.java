package com.ralranix.pcremotecontrol.Client.View;

import android.view.View;

/**
 * Item click listener interface.
 */
public interface ItemClickListener {
    /**
     * From a tap, name comes from CircleImageView.getName(); skipped while selection is locked.
     */
    void onItemClicked(View view, String name);
}
