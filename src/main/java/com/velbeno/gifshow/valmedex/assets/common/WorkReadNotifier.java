/*
 * When a mark-read request for specific works yields an Event, posts on RxBus a Work-channel
 * ReadEvent with the flag true and the work ids this instance was built with.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.List;

import io.reactivex.functions.Consumer;

import network.Event;

public final class WorkReadNotifier<T> implements Consumer {
    /**
     * Each request needs its own instance because the ids differ, so unlike the other notifiers
     * there is no shared INSTANCE.
     */
    public final List<String> workIds;

    public WorkReadNotifier(List<String> list) {
        this.workIds = list;
    }

    @Override
    public final void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((Event) o, this, WorkReadNotifier.class, "1")) {
            RxBus.INSTANCE.post(new KlAssetsReadManager.ReadEvent(KlAssetsReadManager.MessageChannel.Work, true, this.workIds));
        }
    }
}
