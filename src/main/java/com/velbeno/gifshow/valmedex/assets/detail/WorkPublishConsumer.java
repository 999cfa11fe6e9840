/*
 * Rx consumer for WorkRef events. It marks as published every work in the page's loaded history
 * list whose id, converted to a string, equals the event's work id. It then passes that id to the
 * state model's onPublished callback.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import valmedex.asset.WorkRef;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.WorkHistoryItem;

public final class WorkPublishConsumer<T> implements io.reactivex.functions.Consumer {
    public final DalriNorPageViewModel page;

    public WorkPublishConsumer(DalriNorPageViewModel page) {
        this.page = page;
    }

    @Override
    public void accept(Object event) {
        WorkRef it = (WorkRef) event;
        if (PatchProxy.applyVoidOneRefs(it, this, WorkPublishConsumer.class, "1")) {
            return;
        }
        DalriNorPageViewModel detailPage = this.page;
        String id = it.getWorkId();
        // When this hook reports the call handled, neither the list nor the callback is touched.
        if (PatchProxy.applyVoidOneRefs(id, detailPage, DalriNorPageViewModel.class, "4")) {
            return;
        }
        WorkHistoryItem workHistory = detailPage.workListData;
        if (workHistory != null) {
            List<ValmeDexWorkItem> workList = workHistory.getWorkList();
            if (workList != null) {
                // Every matching work is updated, not just the first one. The id is compared as a
                // string via String.valueOf, so a work id of 42 matches the event id "42".
                for (ValmeDexWorkItem work : workList) {
                    if (Intrinsics.areEqual(String.valueOf(work.getWorkId()), id)) {
                        work.setPublishStatus(PublishStatus.PUBLISHED.getDesc());
                    }
                }
            }
        }
        // The callback runs even when the history list is null or no work matched.
        detailPage.stateModel.onPublished.invoke(id);
    }
}
