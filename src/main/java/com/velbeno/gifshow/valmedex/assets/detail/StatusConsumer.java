/*
 * Copies the count from an incoming counter event into the count data of both the title model and
 * the bottom bar model, so both receive the same number from each event.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import valmedex.asset.Counter;

import com.kwai.robust.PatchProxy;

public final class StatusConsumer<T> implements io.reactivex.functions.Consumer {
    public final DalriNorPageViewModel page;

    public StatusConsumer(DalriNorPageViewModel pageViewModel) {
        this.page = pageViewModel;
    }

    @Override
    public void accept(Object obj) {
        Counter counter = (Counter) obj;
        if (PatchProxy.applyVoidOneRefs(counter, this, StatusConsumer.class, "1")) {
            return;
        }
        DalriNorPageViewModel pageViewModel = this.page;
        int count = counter.count;
        // PatchProxy may take over the view model's update, and in that case neither model is
        // touched.
        if (!PatchProxy.applyVoidInt(DalriNorPageViewModel.class, "18", pageViewModel, count)) {
            pageViewModel.pageModels.getTitleModel().getCountData().setValue(count);
            pageViewModel.pageModels.getBottomBarModel().getCountData().setValue(count);
        }
    }
}
