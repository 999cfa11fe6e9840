/*
 * Hides the soft keyboard from the window the scrolled panel is attached to; the shared instance
 * holds no state, so one object serves every panel.
 */
package com.velbeno.gifshow.share.widget;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import support.PanelPresenter;

/**
 * Scrolling the panel's list puts the soft keyboard away.
 */
public final class PanelScrollCallback implements PanelPresenter.ScrollCallback {
    public static final PanelScrollCallback INSTANCE = new PanelScrollCallback();

    private PanelScrollCallback() {
    }

    @Override
    public void onPanelScrolled(View panelView) {
        IBinder token = panelView.getWindowToken();
        // A detached view has no window token, so there is no window to hide the keyboard from.
        if (token == null) {
            return;
        }
        InputMethodManager manager =
                (InputMethodManager) panelView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(token, 0);
        }
    }
}
