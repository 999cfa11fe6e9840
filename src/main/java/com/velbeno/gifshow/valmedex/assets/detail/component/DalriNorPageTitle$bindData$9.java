package com.velbeno.gifshow.valmedex.assets.detail.component;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTask;
import com.velbeno.gifshow.util.rx.RxBus;

import detailevent.FavoriteProvider;

import detailui.DetailTitleModel;

import valmedex.model.WorkHistoryItem;

/**
 * When the owner is destroyed, posts a FavoriteProvider event for the task on RxBus.
 */
public final class DalriNorPageTitle$bindData$9 implements DefaultLifecycleObserver {
    public final DetailTitleModel model;

    public DalriNorPageTitle$bindData$9(DetailTitleModel model) {
        this.model = model;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, DalriNorPageTitle$bindData$9.class, "1")) {
            return;
        }
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Nothing is posted when the work count is zero or negative.
        if (this.model.getWorkCount() > 0) {
            DetailTitleModel model = this.model;
            // The tip is allowed only for exactly one work. A count of 3 gives false.
            boolean canShowTip = this.model.getWorkCount() == 1;
            if (PatchProxy.applyVoidBoolean(DetailTitleModel.class, "7", model, canShowTip)) {
                return;
            }
            WorkHistoryItem workItem = model.workItem;
            if (workItem != null) {
                ValmeDexTask task = workItem.getTask();
                if (task != null) {
                    long taskId = task.getId();
                    WorkHistoryItem workItem2 = model.workItem;
                    // The field is read again here, and position falls back to 0 if it is null.
                    int position = workItem2 != null ? workItem2.getAdapterBindingPosition() : 0;
                    FavoriteProvider event = new FavoriteProvider();
                    event.canShowTip = canShowTip;
                    event.position = position;
                    event.taskId = taskId;
                    // An event is posted only when a task exists.
                    RxBus.INSTANCE.post(event);
                }
            }
        }
    }
}
