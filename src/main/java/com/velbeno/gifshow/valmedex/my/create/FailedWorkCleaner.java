/*
 * Strips works in a failed state out of each work group of a loaded list response and moves them
 * into that group's delete list. When a group loses works, its task's imageCount argument is
 * lowered by the number removed, and the group's remaining works are all pointed at that same task
 * info. It runs as a list loader processor through the shared INSTANCE and keeps no state between
 * calls.
 */
package com.velbeno.gifshow.valmedex.my.create;

import java.util.ArrayList;
import java.util.Iterator;

import loader.ListDataLoader;

import response.ListResponse;

import kotlin.jvm.internal.Intrinsics;

import workdata.Task;
import workdata.TaskArgument;
import workdata.TaskInfo;
import workdata.Work;
import workdata.WorkGroup;

/**
 * 对失败的作品做特殊处理
 */
public final class FailedWorkCleaner<Data> implements ListDataLoader.Processor {
    /**
     * One instance is enough because nothing is stored; the create page view model assigns it as
     * its loader's processor.
     */
    public static final FailedWorkCleaner INSTANCE = new FailedWorkCleaner<>();

    private void process(ListResponse action) {
        Intrinsics.checkNotNullParameter(action, "it");
        Iterable iterable = (Iterable) action.getList();
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                WorkGroup sectionData = (WorkGroup) iterator.next();
                ArrayList<Work> workList = sectionData.getWorkList();
                Iterator it;
                if (workList != null) {
                    it = workList.iterator();
                } else {
                    it = null;
                }

                int deleteCount;
                Work work;
                // Removal goes through the iterator so the list can shrink while it is walked; a
                // group with a null work list gets a null iterator and a count of zero.
                for (deleteCount = 0; it != null && it.hasNext(); ) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                    work = (Work) next;
                    if (work.isFailureStatus()) {
                        it.remove();
                        ++deleteCount;
                        sectionData.getDeleteWorkList().add(work);
                    }
                }

                // Groups that lost nothing keep their task untouched.
                if (deleteCount > 0) {
                    Task task = sectionData.getTask();
                    if (task != null) {
                        TaskInfo taskInfo = task.getTaskInfo();
                        if (taskInfo != null) {

                            Iterable<TaskArgument> arguments = taskInfo.getArguments();
                            TaskArgument argument;
                            int count;
                            if (arguments != null) {
                                Iterator argumentIterator = arguments.iterator();

                                while (argumentIterator.hasNext()) {
                                    argument = (TaskArgument) argumentIterator.next();
                                    // Example: imageCount "5" with 2 failed works removed becomes
                                    // "3"; a value that is not a decimal integer makes parseInt
                                    // throw NumberFormatException.
                                    if (Intrinsics.areEqual(argument.getName(), "imageCount")) {
                                        count = Integer.parseInt(argument.getValue()) - deleteCount;
                                        argument.setValue(String.valueOf(count));
                                    }
                                }
                            }

                            // Only the works left after removal are relinked to the updated task
                            // info.
                            Iterable<Work> works = sectionData.getWorkList();
                            if (works != null) {
                                Iterator workIterator = works.iterator();

                                while (workIterator.hasNext()) {
                                    work = (Work) workIterator.next();
                                    work.setTaskInfo(taskInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point from the loader; the argument must be a ListResponse or the cast throws
     * ClassCastException.
     */
    @Override
    public void process(Object action) {
        process((ListResponse) action);
    }
}
