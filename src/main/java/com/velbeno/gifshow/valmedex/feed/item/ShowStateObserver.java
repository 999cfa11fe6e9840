/*
 * Observes a Boolean LiveData for the seek bar and, on each change, asks the host to refresh its
 * state; the value itself is ignored, so refreshState decides what to show.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class ShowStateObserver<T> implements Observer {
    public final SeekBarComponent host;

    public ShowStateObserver(SeekBarComponent seekBarComponent) {
        this.host = seekBarComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, ShowStateObserver.class, "1")) {
            return;
        }
        this.host.refreshState();
    }
}
