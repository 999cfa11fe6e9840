/*
 * Rx consumer that asks the fragment to close through notifyClose when an AccountHolder event
 * arrives; the event is only cast for PatchProxy and its contents are not read.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

public final class RefreshConsumer<T> implements Consumer {
    public final ValmeDexHomeFeedFragment fragment;

    public RefreshConsumer(ValmeDexHomeFeedFragment valmeDexHomeFeedFragment) {
        this.fragment = valmeDexHomeFeedFragment;
    }

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((AccountHolder) o, this, RefreshConsumer.class, "1")) {
            this.fragment.notifyClose();
        }
    }
}
