package com.velbeno.login.userlogin.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch on the retrieve-password pager, so the user cannot swipe between its steps;
 * the steps turn only through RetrievePasswordFragment.selectPage.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public static final PagerTouchListener INSTANCE = new PagerTouchListener();

    private PagerTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
