/*
 * Handles a published-work event. It marks every work in the page view model's work list whose id
 * matches the event's id as published, then notifies the page's state model through onPublished.
 * Ids are compared as strings, so a work id of 42 matches the event id "42".
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import valmedex.asset.WorkRef;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import valmedex.model.WorkHistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class PublishStatusConsumer<T> implements io.reactivex.functions.Consumer {
    public final DalriNorPageViewModel page;

    public PublishStatusConsumer(DalriNorPageViewModel pageViewModel) {
        this.page = pageViewModel;
    }

    @Override
    public void accept(Object obj) {
        WorkRef workRef = (WorkRef) obj;
        if (PatchProxy.applyVoidOneRefs(workRef, this, PublishStatusConsumer.class, "1")) {
            return;
        }
        DalriNorPageViewModel pageViewModel = this.page;
        String workId = workRef.getWorkId();
        if (!PatchProxy.applyVoidOneRefs(workId, pageViewModel, DalriNorPageViewModel.class, "4")) {
            // Mark the matching works as published
            WorkHistoryItem workHistory = pageViewModel.workListData;
            if (workHistory != null) {
                Iterable workList = workHistory.getWorkList();
                if (workList != null) {
                    // Every match is updated, not just the first, because the loop always runs to
                    // the end of the list.
                    for (ValmeDexWorkItem work : (Iterable<ValmeDexWorkItem>) workList) {
                        if (Intrinsics.areEqual(String.valueOf(work.getWorkId()), workId)) {
                            work.setPublishStatus(PublishStatus.PUBLISHED.getDesc());
                        }
                    }
                }
            }
            // Fires even when the list is null or no work matched.
            pageViewModel.stateModel.onPublished.invoke(workId);
        }
    }
}
