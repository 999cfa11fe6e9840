/*
 * Turns the arrival of a network Event into an RxBus ReadEvent for the All channel with the flag
 * true, the value ClearUnreadErrorHandler posts as false. The Event itself is never read, so the
 * one shared INSTANCE can be reused.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Consumer;

import network.Event;

public final class AllReadNotifier<T> implements Consumer {
    public static final AllReadNotifier INSTANCE = new AllReadNotifier<>();

    @Override
    public final void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((Event) o, this, AllReadNotifier.class, "1")) {
            // mask 4 leaves the work id list at its default value
            RxBus.INSTANCE.post(new KlAssetsReadManager.ReadEvent(KlAssetsReadManager.MessageChannel.All, true, null, 4, null));
        }
    }
}
