/*
 * Observer that copies each Long progress value into the delegate's seek bar, skipping updates
 * while the user drags it.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

public final class MonitorLogger<T> implements Observer {

    public final ClickDelegate delegate;

    public MonitorLogger(ClickDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(Object object) {
        // The observed value must be a Long, or this cast throws.
        long value = ((Long) object).longValue();

        if (!delegate.isDragging()) {
            delegate.getSeekBar().setProgress((int) value);
        }
    }
}
