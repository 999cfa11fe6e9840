/*
 * Notified with the selected View and its index.
 */
package com.velbeno.gifshow.widget;

import android.view.View;

public interface ItemSelectListener {
    void onItemSelected(View view, int index);
}
