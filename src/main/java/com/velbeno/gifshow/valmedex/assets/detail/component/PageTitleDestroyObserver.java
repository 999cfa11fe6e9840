/*
 * Lifecycle observer that, when its owner is destroyed, posts a FavoriteProvider event on the
 * RxBus. The event carries the work's task id, its adapter binding position and whether a tip may
 * be shown. It is posted only when the model's favorite state is positive and both the work detail
 * and its task are present.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.util.rx.RxBus;

import detailevent.FavoriteProvider;

import valmedex.detail.component.AssetDetailModel;

import valmedex.model.WorkHistoryItem;

public final class PageTitleDestroyObserver implements DefaultLifecycleObserver {
    public final AssetDetailModel model;

    public PageTitleDestroyObserver(AssetDetailModel model) {
        this.model = model;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, PageTitleDestroyObserver.class, "1")) {
            return;
        }
        // The interface's default onDestroy runs first, before the event logic.
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Nothing is posted until a favorite response has set the state.
        if (this.model.getFavoriteState() > 0) {
            AssetDetailModel model = this.model;
            // The tip is allowed only after adding (state 1), not after removing (state 2).
            boolean canShowTip = this.model.getFavoriteState() == 1;
            // The hook receives the computed flag. When it reports the call handled, no event is
            // posted.
            if (PatchProxy.applyVoidBoolean(AssetDetailModel.class, "7", model, canShowTip)) {
                return;
            }
            WorkHistoryItem workItem = model.workDetail;
            if (workItem != null) {
                ValmeDexTaskRecord task = workItem.getTask();
                if (task != null) {
                    // Without a work detail or a task nothing is posted, even after a favorite
                    // change.
                    long taskId = task.getId();
                    WorkHistoryItem workItem2 = model.workDetail;
                    // The position is read again from the same work detail. For example, state 1,
                    // task 42 and position 3 post canShowTip true, position 3 and taskId 42. State
                    // 2 posts the same event with canShowTip false.
                    int position = workItem2 != null ? workItem2.getAdapterBindingPosition() : 0;
                    FavoriteProvider event = new FavoriteProvider();
                    event.canShowTip = canShowTip;
                    event.position = position;
                    event.taskId = taskId;
                    RxBus.INSTANCE.post(event);
                }
            }
        }
    }
}
