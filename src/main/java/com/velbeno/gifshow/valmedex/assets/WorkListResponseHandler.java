package com.velbeno.gifshow.valmedex.assets;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import loader.ValmeDexAdapterDataLoader;

import model.TaskArgument;
import model.TaskInfo;
import model.WorkItem;
import model.WorkTask;
import model.WorkTaskList;

import response.KLingListResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class WorkListResponseHandler<Data> implements ValmeDexAdapterDataLoader.ValmeDexResponseHandler {
    public static final WorkListResponseHandler INSTANCE = new WorkListResponseHandler<>();

    @Override
    public void onResponse(Object obj, ValmeDexRecycleViewModel.LoadAction loadData) {
        KLingListResponse resData = (KLingListResponse) obj;
        Iterable listData = resData.getList();
        if (listData != null) {
            for (WorkTaskList taskList : (Iterable<WorkTaskList>) listData) {
                ArrayList<WorkItem> workList = taskList.getWorkList();
                Iterator<WorkItem> iterator = workList != null ? workList.iterator() : null;
                int count = 0;
                // Failed works move to the delete list
                while (iterator != null && iterator.hasNext()) {
                    WorkItem work = iterator.next();
                    if (work.isFailureStatus()) {
                        // Removing through the iterator keeps the loop valid while the list
                        // shrinks.
                        iterator.remove();
                        count++;
                        taskList.getDeleteWorkList().add(work);
                    }
                }
                // imageCount and the works' task info are changed only when at least one work
                // failed.
                if (count > 0) {
                    WorkTask task = taskList.getTask();
                    if (task != null) {
                        TaskInfo taskInfo = task.getTaskInfo();
                        if (taskInfo != null) {
                            Iterable arguments = taskInfo.getArguments();
                            if (arguments != null) {
                                for (TaskArgument argument : (Iterable<TaskArgument>) arguments) {
                                    if (Objects.equals(argument.getName(), "imageCount")) {
                                        // imageCount drops by the removed count, so "4" with 1
                                        // failure becomes "3". A non-numeric value throws
                                        // NumberFormatException.
                                        argument.setValue(String.valueOf(Integer.parseInt(argument.getValue()) - count));
                                    }
                                }
                            }
                            Iterable remainingWorks = taskList.getWorkList();
                            if (remainingWorks != null) {
                                // Every remaining work gets the task's shared TaskInfo, which
                                // already holds the lowered imageCount.
                                for (WorkItem work : (Iterable<WorkItem>) remainingWorks) {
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
