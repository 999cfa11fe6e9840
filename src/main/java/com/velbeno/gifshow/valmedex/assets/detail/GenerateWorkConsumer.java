/*
 * Handles the server response to a submit-task request and turns it into a GenerateResultListener
 * call. It first logs the request body against the returned task id. It then reads the response
 * status: a success code leads to a check of the work item's own status, and any other code
 * reports a failure with a resource message. The view model's isRequesting and isGenerating flags
 * are cleared once the response has been handled, so the page can send another request.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import app.context.AppContextHolder;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.KLResultCode;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;

import valmedex.model.WorkHistoryItem;
import valmedex.model.WorkTaskResponse;

@SourceDebugExtension("SMAP\nDalriNorPageViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/detail/DalriNorPageViewModel$requestGenerateWork$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,474:1\n1#2:475\n*E\n")
public final class GenerateWorkConsumer<T> implements Consumer {
    public final DalriNorPageViewModel.GenerateResultListener listener;
    public final DalriNorPageViewModel viewModel;
    public final RequestBody body;
    /**
     * Chooses between two success messages; it comes from the caller of requestGenerateWork.
     */
    public final boolean useAltMessage;

    public GenerateWorkConsumer(DalriNorPageViewModel.GenerateResultListener generateResultListener, DalriNorPageViewModel viewModel, RequestBody body, boolean useAltMessage) {
        this.listener = generateResultListener;
        this.viewModel = viewModel;
        this.body = body;
        this.useAltMessage = useAltMessage;
    }

    @Override
    public final void accept(Object value) {
        WorkTaskResponse workTaskResponse = (WorkTaskResponse) value;
        String taskId;
        if (PatchProxy.applyVoidOneRefs(workTaskResponse, this, GenerateWorkConsumer.class, "1")) {
            return;
        }
        int status = workTaskResponse.getStatus();
        WorkHistoryItem workTaskItem = workTaskResponse.getWorkTaskItem();
        // The request is logged only when the response carries an item with a task, whose id is
        // turned into its decimal string.
        if (workTaskItem != null) {
            RequestBody requestBody = this.body;
            com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord task = workTaskItem.getTask();
            if (task != null) {
                taskId = Long.valueOf(task.getId()).toString();
            } else {
                taskId = null;
            }
            if (taskId != null) {
                GeneralTracker.INSTANCE.logTaskRequest(taskId, requestBody);
            }
        }
        // A success code with no work item calls no listener at all; only the flags at the end are
        // reset.
        if (status == KLResultCode.SUCCESS.getCode()) {
            WorkHistoryItem workTaskItem2 = workTaskResponse.getWorkTaskItem();
            if (workTaskItem2 != null) {
                DalriNorPageViewModel.GenerateResultListener generateResultListener = this.listener;
                boolean useAlt = this.useAltMessage;
                com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord task2 = workTaskItem2.getTask();
                int status2 = task2 != null ? task2.getStatus() : ValmeDexStatus.UNKNOWN.getValue();
                int status3 = workTaskItem2.getStatus();
                ValmeDexStatus.Companion companion = ValmeDexStatus.Companion;
                // The item's status, not the response code, decides the outcome: a failed status
                // is reported as false with workId 0 and that status, so the receiver can branch
                // on it.
                if (companion.isFailed(status3)) {
                    String errorMessage = companion.getFailMessage(status3);
                    // When the status has no fail message, the item's own message is used instead.
                    if (errorMessage.length() == 0) {
                        errorMessage = workTaskItem2.getMessage();
                    }
                    generateResultListener.onGenerateResult(false, errorMessage, 0L, status3);
                } else {
                    long workId;
                    WorkHistoryItem workTaskItem3 = workTaskResponse.getWorkTaskItem();
                    if (workTaskItem3 != null) {
                        com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord task3 = workTaskItem3.getTask();
                        Long id;
                        if (task3 != null) {
                            id = task3.getId();
                        } else {
                            id = null;
                        }
                        // A missing item, task or id gives workId 0, so a reported success can
                        // still carry no id.
                        if (id != null) {
                            workId = id;
                        } else {
                            workId = 0L;
                        }
                    } else {
                        workId = 0L;
                    }
                    // useAltMessage picks one of two success strings.
                    String string = useAlt ? AppContextHolder.getContext().getString(R.string.kuaishou_valmedex_ai_200902) : AppContextHolder.getContext().getString(R.string.kuaishou_valmedex_ai_200901);
                    Intrinsics.checkNotNull(string);
                    generateResultListener.onGenerateResult(true, string, workId, status3);
                }
            }
        } else {
            // A non-success response code is reported as a failure with UNKNOWN status and workId
            // 0, the same form the view model's error path uses.
            DalriNorPageViewModel.GenerateResultListener generateResultListener2 = this.listener;
            String string2 = AppContextHolder.getInstance().getContext().getString(R.string.kuaishou_valmedex_ai_211142);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            generateResultListener2.onGenerateResult(false, string2, 0L, ValmeDexStatus.UNKNOWN.getValue());
        }
        DalriNorPageViewModel dalriNorPageViewModel = this.viewModel;
        dalriNorPageViewModel.isRequesting = false;
        dalriNorPageViewModel.isGenerating = false;
    }
}
