/*
 * Base for preemption rules: subclasses answer canPreempt, and headTaskIsNull lets them treat an
 * absent head and an entry without a first task alike.
 */
package app.pip.queue;

import piptask.PipTask;
import taskqueue.QueueEntry;

// 抢占规则
public abstract class PreemptRule {


    public  abstract boolean canPreempt(@org.jetbrains.annotations.Nullable QueueEntry<PipTask> head, @org.jetbrains.annotations.NotNull PipTask prePreemptTask);



    public final boolean headTaskIsNull(@org.jetbrains.annotations.Nullable QueueEntry<PipTask> head) {
        PipTask firstTask = null;
        if(head != null) {
            firstTask = (PipTask) head.getFirstTask();
        }
        if( firstTask == null)
            return true;

        return false;
    }
}
