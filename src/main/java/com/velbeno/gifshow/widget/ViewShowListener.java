/*
 * Show hook for a View that does nothing by default.
 */
package com.velbeno.gifshow.widget;

import android.view.View;

public interface ViewShowListener {

    default void onShow(View v) {

    }
}
