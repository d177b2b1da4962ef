package com.ralranix.pcremotecontrol.Client.View;

import android.view.View;

/**
 * Item selection listener interface.
 */
public interface ItemSelectionListener {
    /**
     * From a tap, fired only for a non-selected item while selection is unlocked.
     */
    void onItemSelected(View view, String name);
}
