/*
 * Attach, detach and recycle hooks for a View, each doing nothing by default.
 */
package com.velbeno.gifshow.widget;

import android.view.View;

public interface ViewLifecycleListener {

    default void onAttach(View v) {

    }

    default void onDetach(View v) {

    }

    default void onRecycle(View v) {

    }
}
