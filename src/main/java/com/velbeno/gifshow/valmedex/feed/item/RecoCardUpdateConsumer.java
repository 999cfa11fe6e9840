package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;

import app.valmedex.session.TaskInfo;

import gl2.l0_2;

import reco.RecoUserAdapter;

import wj2.g_2;

/**
 * Pushes the task's id and name to the reco adapter and shows the name on the card.
 */
public final class RecoCardUpdateConsumer<T> implements g_2 {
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
                l0_2.S("mRecoUserAdapter");
                recoUserAdapter = null;
            }
            recoUserAdapter.updateUser(task.getTaskId(), task.getName());
            this.component.showUserName(task.getName());
        }
    }
}
