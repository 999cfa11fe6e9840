/*
 * Forwards each SeekBarStatusType change, such as PLAYING or PAUSED, to updateSeekBarStatus on the
 * shared component.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarStatusObserver2<T> implements Observer {
    public final SeekBarComponent component;

    public SeekBarStatusObserver2(SeekBarComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object o) {
        SeekBarStatusType it = (SeekBarStatusType) o;
        if (PatchProxy.applyVoidOneRefs(it, this, SeekBarStatusObserver2.class, "1")) {
            return;
        }
        // A null status fails here with an exception and never reaches updateSeekBarStatus.
        Intrinsics.checkNotNull(it);
        this.component.updateSeekBarStatus(it);
    }
}
