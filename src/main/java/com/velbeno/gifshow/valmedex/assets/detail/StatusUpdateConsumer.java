/*
 * Copies the count from each WorkCounter it receives into both the progress model's and the work
 * model's count LiveData, so the two always show the same value.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import app.work.WorkCounter;

public final class StatusUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final DalriNorPageViewModel page;
    @Override
    public final void accept(Object value) {
        WorkCounter update = (WorkCounter) value;
        DalriNorPageViewModel vm = this.page;
        int count = update.count;
        vm.mediaModel.getProgressModel().getCountLive().setValue(count);
        vm.mediaModel.getWorkModel().getCountLive().setValue(count);
    }

    public StatusUpdateConsumer(DalriNorPageViewModel vm) {
        this.page = vm;
    }
}
