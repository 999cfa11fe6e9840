/*
 * Post-processes each loaded page of work history before it reaches the list. In every history
 * entry, works whose status is a failure are moved from the work list to the delete list. When any
 * are moved, the task's "imageCount" argument is reduced by that number. The task info is then
 * attached to each remaining work.
 */
package com.velbeno.gifshow.valmedex.assets;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import paging.PagedList;

import valmedex.model.ValmeDexArgument;
import valmedex.model.WorkHistoryItem;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class WorkListResponseHandler<Data> implements ValmeDexRecycleViewDataHelper.ResultProcessor {
    /**
     * The handler keeps no state, so this single shared instance is reused for every response.
     */
    public static final WorkListResponseHandler INSTANCE = new WorkListResponseHandler<>();

    @Override
    public void process(Object obj, ValmeDexRecycleViewModel.RecycleViewItem loadData) {
        PagedList resData = (PagedList) obj;
        Iterable listData = resData.getList();
        if (listData != null) {
            for (WorkHistoryItem taskList : (Iterable<WorkHistoryItem>) listData) {
                ArrayList<ValmeDexWorkItem> workList = taskList.getWorkList();
                // A null work list leaves the iterator null, so the loop is skipped and the count
                // stays 0.
                Iterator<ValmeDexWorkItem> iterator = workList != null ? workList.iterator() : null;
                int count = 0;
                // Failed works move to the delete list
                while (iterator != null && iterator.hasNext()) {
                    ValmeDexWorkItem work = iterator.next();
                    if (work.isFailureStatus()) {
                        // Removing through the iterator lets the list shrink during the loop
                        // without throwing ConcurrentModificationException.
                        iterator.remove();
                        count++;
                        taskList.getDeleteWorkList().add(work);
                    }
                }
                if (count > 0) {
                    ValmeDexTaskRecord task = taskList.getTask();
                    if (task != null) {
                        ValmeDexTaskInfo taskInfo = task.getTaskInfo();
                        if (taskInfo != null) {
                            Iterable arguments = taskInfo.getArguments();
                            if (arguments != null) {
                                for (ValmeDexArgument argument : (Iterable<ValmeDexArgument>) arguments) {
                                    if (Objects.equals(argument.getName(), "imageCount")) {
                                        // For example, a value of "4" with 2 failed works becomes
                                        // "2". A value that is not numeric throws
                                        // NumberFormatException out of process.
                                        argument.setValue(String.valueOf(Integer.parseInt(argument.getValue()) - count));
                                    }
                                }
                            }
                            Iterable remainingWorks = taskList.getWorkList();
                            if (remainingWorks != null) {
                                // The task info is attached only when at least one work was
                                // removed, and only to the works that remain.
                                for (ValmeDexWorkItem work : (Iterable<ValmeDexWorkItem>) remainingWorks) {
                                    work.setTaskInfo(taskInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
