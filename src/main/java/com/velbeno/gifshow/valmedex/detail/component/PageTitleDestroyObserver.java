/*
 * Reports the detail page's result when the page's lifecycle is destroyed. If the view model
 * recorded an action type above zero, it posts a WorkFlags event on RxBus with the task id, the
 * adapter binding position and whether the action type was 1. The other lifecycle callbacks only
 * defer to the interface defaults.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.util.rx.RxBus;

import app.valmedex.model.GenerationTaskItem;
import app.valmedex.model.TaskItem;

import valmedex.detail.actions.DetailViewModel;

import valmedex.work.model.WorkFlags;

import kotlin.jvm.internal.Intrinsics;

public final class PageTitleDestroyObserver implements DefaultLifecycleObserver {
    public final DetailViewModel model;

    public PageTitleDestroyObserver(DetailViewModel detailViewModel) {
        this.model = detailViewModel;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // An action type of zero or below posts nothing.
        if (this.model.getActionType() > 0) {
            DetailViewModel detailViewModel = this.model;
            int actionType = detailViewModel.getActionType();
            boolean enabled = false;
            long taskId = 0;
            int position = 0;
            // Only action type 1 sets enabled; for example, type 2 posts enabled as false.
            if (actionType == 1) {
                enabled = true;
            }
            GenerationTaskItem generationTaskItem = detailViewModel.item;
            TaskItem task = generationTaskItem != null ? generationTaskItem.getTask() : null;
            // Without an item or task no event is posted, even when an action type is set.
            if (task != null) {
                taskId = task.getId();
                GenerationTaskItem positionItem = detailViewModel.item;
                if (positionItem != null) {
                    position = positionItem.getAdapterBindingPosition();
                }
                // Tell the list which task the detail page acted on.
                WorkFlags value = new WorkFlags();
                value.enabled = enabled;
                value.position = position;
                value.taskId = taskId;
                RxBus.INSTANCE.post(value);
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
