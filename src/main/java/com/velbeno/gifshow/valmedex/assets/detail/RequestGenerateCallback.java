/*
 * Handles the response of a work-task request and turns it into one call on the result callback: a
 * success flag, a message, a work id and a task status. The request body is first logged against
 * the returned task id. A non-success result code reports a generic failure. A success code whose
 * item status counts as failed reports that status's fail message. Any other success reports the
 * task id as the work id. The view model's requesting and submitting flags are cleared at the end
 * of every path that completes.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import app.context.AppContextHolder;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.model.KLResultCode;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTask;

import java.util.Objects;

import valmedex.model.ValmeDexWorkHistoryItem;
import valmedex.model.WorkTaskResponse;

import okhttp3.RequestBody;

import reactive.ResultHandler;

public final class RequestGenerateCallback<T> implements ResultHandler {
    public final DalriNorPageViewModel.ResultCallback callback;
    public final DalriNorPageViewModel model;
    public final RequestBody body;
    public final boolean isGenerate;

    public RequestGenerateCallback(DalriNorPageViewModel.ResultCallback resultCallback, DalriNorPageViewModel dalriNorPageViewModel, RequestBody requestBody, boolean z) {
        this.callback = resultCallback;
        this.model = dalriNorPageViewModel;
        this.body = requestBody;
        this.isGenerate = z;
    }

    @Override
    public void accept(Object o) {
        // The cast expects the stream to emit WorkTaskResponse; any other type throws before the
        // flags below are reset.
        WorkTaskResponse workTaskResponse = (WorkTaskResponse) o;
        int result = workTaskResponse.getStatus();
        ValmeDexWorkHistoryItem workTaskItem = workTaskResponse.getWorkTaskItem();
        if (workTaskItem != null) {
            ValmeDexTask task = workTaskItem.getTask();
            if (task != null) {
                // Logging happens before the result code is checked, so a request is tracked
                // whenever a task is present, even on a failed response.
                String taskId = Long.valueOf(task.getId()).toString();
                if (taskId != null) {
                    GeneralTracker.INSTANCE.logTaskRequest(taskId, body);
                }
            }
        }
        // A success code with no work item reaches no callback; only the flags are reset.
        if (result == KLResultCode.SUCCESS.getCode()) {
            ValmeDexWorkHistoryItem workTaskItem1 = workTaskResponse.getWorkTaskItem();
            if (workTaskItem1 != null) {
                ValmeDexTask task = workTaskItem1.getTask();
                if (task != null) {
                    task.getStatus();
                } else {
                    ValmeDexStatus.UNKNOWN.getValue();
                }
                int taskStatus = workTaskItem1.getStatus();
                ValmeDexStatus.Companion companion = ValmeDexStatus.Companion;
                // The item's status, not the nested task's, decides failure; if the status's fail
                // message is empty, the item's own message is reported instead.
                if (companion.isFailed(taskStatus)) {
                    String failMessage = companion.getFailMessage(taskStatus);
                    callback.onResult(false, failMessage.length() == 0 ? workTaskItem1.getMessage() : failMessage, 0L, taskStatus);
                } else {
                    ValmeDexWorkHistoryItem workTaskItem2 = workTaskResponse.getWorkTaskItem();
                    long workId;
                    // The work id falls back to 0 when the item, task or id is missing, the same 0
                    // the failure paths report.
                    if (workTaskItem2 != null) {
                        ValmeDexTask task1 = workTaskItem2.getTask();
                        Long id;
                        if (task1 != null) {
                            id = task1.getId();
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
                    // isGenerate selects which of two app strings is reported on success.
                    String message = isGenerate ? AppContextHolder.getAppContext().getString(2131830482) : AppContextHolder.getAppContext().getString(2131830481);
                    Objects.requireNonNull(message);
                    callback.onResult(true, message, workId, taskStatus);
                }
            }
        } else {
            // Every non-success code maps to the same app string and the unknown status, whatever
            // code the server sent.
            String string = AppContextHolder.getHolder().getContext().getString(2131830389);
            this.callback.onResult(false, string, 0L, ValmeDexStatus.UNKNOWN.getValue());
        }
        // These resets run after both success and failure, including a success with no work item.
        model.requesting = false;
        model.submitting = false;
    }
}
