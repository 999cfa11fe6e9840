/*
 * Handles the response to a work generation request and reports the outcome through a
 * ResultCallback. It logs the submission whenever the response carries a task. Then, on a success
 * code, it reports failure or success from the item's status; on any other code it reports a
 * generic failure. Afterwards it clears the generating flag on the shared WorkGenerateSimilar.
 */
package app.valmedex.ui2;

import app.context.AppContextHolder;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.KLResultCode;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import io.reactivex.functions.Consumer;
import valmedex.model.WorkTaskItem;
import valmedex.model.WorkTaskResponse;
import okhttp3.RequestBody;

public final class GenerateWorkConsumer<T> implements Consumer {
    public final WorkGenerateSimilar.ResultCallback callback;
    public final WorkGenerateSimilar similar;
    public final RequestBody body;
    public final boolean isRegenerate;

    @Override
    public void accept(Object o) {
        // The stream must emit WorkTaskResponse objects, or this cast throws.
        WorkTaskResponse response = (WorkTaskResponse) o;
        if (!PatchProxy.applyVoidOneRefs(response, this, GenerateWorkConsumer.class, "1")) {
            int status = response.getStatus();
            WorkTaskItem workTaskItem = response.getWorkTaskItem();
            // Logging happens before the status check, so a submission whose response carries a
            // task is logged even when it fails.
            if (workTaskItem != null) {
                ValmeDexTaskRecord task = workTaskItem.getTask();
                if (task != null) {
                    String taskId = Long.valueOf(task.getId()).toString();
                    if (taskId != null) {
                        RequestBody body = this.body;
                        GeneralTracker.INSTANCE.logTaskSubmit(taskId, body);
                    }
                }
            }
            if (status == KLResultCode.SUCCESS.getCode()) {
                WorkTaskItem resultItem = response.getWorkTaskItem();
                // A success code without a work task item calls no callback, but generating is
                // still cleared below.
                if (resultItem != null) {
                    WorkGenerateSimilar.ResultCallback callback = this.callback;
                    boolean isRegenerate = this.isRegenerate;
                    ValmeDexTaskRecord task = resultItem.getTask();
                    if (task != null) {
                        task.getStatus();
                    } else {
                        ValmeDexStatus.UNKNOWN.getValue();
                    }
                    int itemStatus = resultItem.getStatus();
                    ValmeDexStatus.Companion statusHelper = ValmeDexStatus.Companion;
                    // A failed item status is reported as a failure. If getFailMessage returns an
                    // empty string for that status, the item's own message is shown instead.
                    if (statusHelper.isFailed(itemStatus)) {
                        String message = statusHelper.getFailMessage(itemStatus);
                        callback.onResult(false, message.length() == 0 ? resultItem.getMessage() : message, 0L, itemStatus);
                    } else {
                        WorkTaskItem createdItem = response.getWorkTaskItem();
                        // The work id is the task id, or 0 when the item, its task or the id is
                        // missing.
                        long workId;
                        if (createdItem != null) {
                            ValmeDexTaskRecord createdTask = createdItem.getTask();
                            Long id;
                            if (createdTask != null) {
                                id = createdTask.getId();
                            } else {
                                id = null;
                            }
                            if (id != null) {
                                workId = id;
                            } else {
                                workId = 0L;
                            }
                        } else {
                            workId = 0L;
                        }
                        // isRegenerate only chooses which success string is shown.
                        String message = isRegenerate
                                ? AppContextHolder.getContext().getString(2131832133)
                                : AppContextHolder.getContext().getString(2131832132);
                        callback.onResult(true, message, workId, itemStatus);
                    }
                }
            } else {
                // Any non-success code is reported with workId 0 and UNKNOWN status, whatever the
                // response held.
                WorkGenerateSimilar.ResultCallback callback = this.callback;
                String string = AppContextHolder.getInstance().getApplication().getString(2131831995);
                callback.onResult(false, string, 0L, ValmeDexStatus.UNKNOWN.getValue());
            }
            // Runs after every handled response, whether it succeeded or not; it is skipped only
            // when the patch guard returns true.
            similar.generating = false;
        }
    }

    public GenerateWorkConsumer(WorkGenerateSimilar.ResultCallback callback, WorkGenerateSimilar similar, RequestBody body, boolean isRegenerate) {
        this.callback = callback;
        this.similar = similar;
        this.body = body;
        this.isRegenerate = isRegenerate;
    }
}
