/*
 * Copies playback progress from a Long LiveData into the seek bar, narrowed to int, but skips
 * updates while the user drags, so the thumb stays under the finger.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class ProgressObserver<T> implements Observer {
    public final SeekBarComponent component;

    public ProgressObserver(SeekBarComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object o) {
        Long it = (Long) o;
        if (PatchProxy.applyVoidOneRefs(it, this, ProgressObserver.class, "1")) {
            return;
        }
        if (!this.component.isDragging) {
            this.component.getSeekBar().setProgress((int) it.longValue());
        }
    }
}
