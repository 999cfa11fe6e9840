/*
 * Applies a TaskInfo update to a recommended-users card: the adapter entry for the task id takes
 * the task name, and the component shows that name. The component's recoUserAdapter must already
 * be set; otherwise the call throws UninitializedPropertyAccessException before anything changes.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;

import app.valmedex.session.TaskInfo;

import kotlin.jvm.internal.Intrinsics;

import reco.RecoUserAdapter;

import io.reactivex.functions.Consumer;

public final class RecoCardUpdateConsumer<T> implements Consumer {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoCardUpdateConsumer(ValmeDexFeedRecoCardComponent component) {
        this.component = component;
    }

    @Override
    public void accept(Object o) {
        TaskInfo task = (TaskInfo) o;
        if (!PatchProxy.applyVoidOneRefs(task, this, RecoCardUpdateConsumer.class, "1")) {
            RecoUserAdapter recoUserAdapter = this.component.recoUserAdapter;
            if (recoUserAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recoUserAdapter = null;
            }
            // The adapter is updated before the component shows the name, so both show the same
            // task name.
            recoUserAdapter.updateUser(task.getTaskId(), task.getName());
            this.component.showUserName(task.getName());
        }
    }
}
