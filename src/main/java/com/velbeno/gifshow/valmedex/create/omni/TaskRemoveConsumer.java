/*
 * Handles a removal response by deleting the matching entry from the page's list and then
 * refreshing the list. accept gets the page view model's recycler data list, searches it for the
 * captured item, removes the first match if there is one, and then invokes an OmniListRefresh
 * callback with -1. The loading dialog on the page's activity is dismissed after the list work,
 * even when nothing matched or the captured item is null. Matching compares task ids, and for
 * video items also compares the work id of each item's first work entry.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.ui.LoadingDialogKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import valmedex.model.WorkHistoryItem;
import valmedex.model.BaseResponse;

import airesponse.OmniItemData;

import app.tordafen.OmniListRefresh;

import omni.OmniTaskItemProcessor;

/**
 * Takes the page view model and the item to delete when it is built; the response value is only
 * cast and passed to the patch check.
 */
public final class TaskRemoveConsumer<T> implements Consumer {
    public final ValmeDexOmniPageViewModel presenter;
    public final OmniItemData task;

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((BaseResponse) o, this, TaskRemoveConsumer.class, "1")) {
            ValmeDexOmniPageViewModel presenter = this.presenter;
            WorkHistoryItem historyItem = task;
            Objects.requireNonNull(presenter);
            if (!PatchProxy.applyVoidOneRefs(historyItem, presenter, ValmeDexOmniPageViewModel.class, "8")) {
                ArrayList<OmniItemData> list = presenter.getRecycleViewModel().getDataList();
                OmniTaskItemProcessor processor = OmniTaskItemProcessor.INSTANCE;
                OmniListRefresh refresh = new OmniListRefresh(presenter);
                Objects.requireNonNull(processor);
                if (!PatchProxy.applyVoidThreeRefs(list, historyItem, refresh, processor, OmniTaskItemProcessor.class, "3")) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    Intrinsics.checkNotNullParameter(refresh, "callback");
                    // A null item skips both the removal and the refresh, but the loading dialog
                    // is still dismissed below.
                    if (historyItem != null) {
                        boolean videoType = historyItem.isVideoType();
                        int index = 0;
                        // Find the matching item; video items must also match on the work id.
                        found: {
                            // Task ids are compared as nullable Longs, so an item with no task
                            // matches a selected item that also has no task.
                            if (videoType) {
                                Iterator<OmniItemData> iterator = list.iterator();
                                index = 0;
                                while (iterator.hasNext()) {
                                    WorkHistoryItem item = (OmniItemData) iterator.next();
                                    ValmeDexTaskRecord task = item.getTask();
                                    Long taskId = task != null ? Long.valueOf(task.getId()) : null;
                                    ValmeDexTaskRecord selectedTask = historyItem.getTask();
                                    int matched;
                                    if (Intrinsics.areEqual(taskId, selectedTask != null ? Long.valueOf(selectedTask.getId()) : null)) {
                                        ArrayList<ValmeDexWorkItem> workList = item.getWorkList();
                                        ValmeDexWorkItem work;
                                        Long workId;
                                        // An absent or empty work list gives a null work id, which
                                        // equals only another null work id.
                                        if (workList != null && (work = CollectionsKt.firstOrNull(workList)) != null) {
                                            workId = work.getWorkId();
                                        } else {
                                            workId = null;
                                        }
                                        ArrayList<ValmeDexWorkItem> selectedWorkList = historyItem.getWorkList();
                                        ValmeDexWorkItem selectedWork;
                                        Long selectedWorkId;
                                        if (selectedWorkList != null && (selectedWork = CollectionsKt.firstOrNull(selectedWorkList)) != null) {
                                            selectedWorkId = selectedWork.getWorkId();
                                        } else {
                                            selectedWorkId = null;
                                        }
                                        if (Intrinsics.areEqual(workId, selectedWorkId)) {
                                            matched = 1;
                                        } else {
                                            matched = 0;
                                        }
                                    } else {
                                        matched = 0;
                                    }
                                    // The search stops at the first match, so any later duplicate
                                    // entries stay in the list.
                                    if (matched != 0) {
                                        break found;
                                    }
                                    index++;
                                }
                            } else {
                                Iterator<OmniItemData> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    ValmeDexTaskRecord task = iterator.next().getTask();
                                    Long taskId = task != null ? Long.valueOf(task.getId()) : null;
                                    ValmeDexTaskRecord selectedTask = historyItem.getTask();
                                    if (Intrinsics.areEqual(taskId, selectedTask != null ? Long.valueOf(selectedTask.getId()) : null)) {
                                        break found;
                                    }
                                    index++;
                                }
                            }
                            // Reached only when a loop runs to the end without breaking, which
                            // marks that nothing matched.
                            index = -1;
                        }
                        // Removes by position; index counts every element before the match,
                        // including the ones that did not match.
                        if (index >= 0) {
                            list.remove(index);
                        }
                        // The refresh runs whether or not an element was removed, with -1 as its
                        // argument.
                        refresh.invoke(-1);
                    }
                }
            }
            // Runs after the list update in every case except when the outer patch check returns
            // true.
            LoadingDialogKt.dismissLoading(this.presenter.getActivity());
        }
    }

    public TaskRemoveConsumer(ValmeDexOmniPageViewModel presenter, OmniItemData task) {
        this.presenter = presenter;
        this.task = task;
    }
}
