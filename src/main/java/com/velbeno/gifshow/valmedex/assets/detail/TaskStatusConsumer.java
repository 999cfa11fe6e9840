/*
 * Rx consumer that copies the status of each TaskStatusEvent into two task-status holders of the
 * detail page: the state model's and the task info component's.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import com.kwai.robust.PatchProxy;

import pageevent.TaskStatusEvent;

public final class TaskStatusConsumer<T> implements io.reactivex.functions.Consumer {
    public final DalriNorPageViewModel page;

    public TaskStatusConsumer(DalriNorPageViewModel page) {
        this.page = page;
    }

    @Override
    public void accept(Object param) {
        TaskStatusEvent t = (TaskStatusEvent) param;
        if (PatchProxy.applyVoidOneRefs(t, this, TaskStatusConsumer.class, "1")) {
            return;
        }
        DalriNorPageViewModel detailPage = this.page;
        int status = t.status;
        // This second hook check stands in for the page model's own method. When it reports the
        // call handled, neither holder is updated.
        if (PatchProxy.applyVoidInt(DalriNorPageViewModel.class, "18", detailPage, status)) {
            return;
        }
        // Both holders get the same value, so views bound to either show one status.
        detailPage.getStateModel().getTaskStatus().setValue(status);
        detailPage.getTaskInfoComponent().getTaskStatus().setValue(status);
    }
}
