package com.velbeno.gifshow.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that hands a click to doClick unless it comes within 800 ms of the last click
 * it let through, so a quick double tap acts once.
 */
public abstract class ClickableWidget implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && Math.abs(now - lastClickTime) < 800L) {
            return;
        }
        lastClickTime = now;
        doClick(view);
    }

    public abstract void doClick(View view);
}
