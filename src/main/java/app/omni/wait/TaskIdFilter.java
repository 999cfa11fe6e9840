package app.omni.wait;

import airesponse.OmniItemData;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import kotlin.jvm.functions.Function1;

/**
 * Matches the list rows that belong to one task, so they can be removed before the task's new
 * rows are put in.
 */
public final class TaskIdFilter implements Function1<OmniItemData, Boolean> {

    public final long taskId;

    public TaskIdFilter(long taskId) {
        this.taskId = taskId;
    }

    @Override
    public Boolean invoke(OmniItemData item) {
        ValmeDexTaskRecord task = item.getTask();
        return task != null && task.getId() == this.taskId;
    }
}
