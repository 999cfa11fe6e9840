/*
 * Handles a successful response on the RxJava path that ValmeDexTaskSubmit.requestGenerateWork
 * sets up, turning the WorkTaskResponse into one SubmitCallbackData for the caller. It dismisses
 * the shared progress dialog, logs the submitted task together with the original request body, and
 * then checks first the response code and then the work item's own status. The aiVideo flag only
 * chooses which success message string is used.
 */
package app.valmedex.ui2;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.model.KLResultCode;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.context.AppContextHolder;
import valmedex.model.WorkHistoryItem;
import valmedex.model.WorkTaskResponse;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

public final class SubmitSuccessConsumer<T> implements Consumer {
    public final boolean aiVideo;
    public final ProgressFragment progressFragment;
    public final ValmeDexTaskSubmit.SubmitCallback submitCallback;
    public final RequestBody requestBody;

    public SubmitSuccessConsumer(ProgressFragment progressFragment, ValmeDexTaskSubmit.SubmitCallback submitCallback, RequestBody requestBody, boolean aiVideo) {
        this.progressFragment = progressFragment;
        this.submitCallback = submitCallback;
        this.requestBody = requestBody;
        this.aiVideo = aiVideo;
    }

    @Override
    public void accept(Object obj) {
        List<Pair<String, String>> list;
        WorkTaskResponse workTaskResponse = (WorkTaskResponse) obj;
        if (!PatchProxy.applyVoidOneRefs(workTaskResponse, this, SubmitSuccessConsumer.class, "1")) {
            // The progress dialog closes before any null checks, so it disappears whatever the
            // response contains.
            this.progressFragment.dismiss();
            int code = workTaskResponse.getStatus();
            WorkHistoryItem workTaskItem = workTaskResponse.getWorkTaskItem();
            // Tracking needs both the work item and its task. It runs before the result code is
            // checked, so non-success codes are logged too.
            if (workTaskItem != null) {
                ValmeDexTaskRecord task = workTaskItem.getTask();
                if (task != null) {
                    String id = Long.valueOf(task.getId()).toString();
                    if (id != null) {
                        GeneralTracker.INSTANCE.logTaskSubmit(id, this.requestBody);
                    }
                }
            }
            // Only a response code equal to KLResultCode.SUCCESS leads on to the work item's own
            // status; any other code falls to the generic failure at the end.
            if (code == KLResultCode.SUCCESS.getCode()) {
                WorkHistoryItem workTaskItem2 = workTaskResponse.getWorkTaskItem();
                if (workTaskItem2 != null) {
                    ValmeDexTaskSubmit.SubmitCallback callback = this.submitCallback;
                    boolean aiVideo = this.aiVideo;
                    ValmeDexTaskRecord task = workTaskItem2.getTask();
                    int taskStatus = task == null ? ValmeDexStatus.UNKNOWN.getValue() : task.getStatus();
                    int status = workTaskItem2.getStatus();
                    // A successful response can still carry a failed work status. That case is
                    // reported as a failure with the status passed through and no task or work
                    // ids.
                    if (ValmeDexStatus.Companion.isFailed(status)) {
                        String failMessage = ValmeDexStatus.Companion.getFailMessage(status);
                        // getFailMessage maps a failed status to text; when it gives nothing, the
                        // work item's own message is used instead.
                        if (failMessage.length() == 0) {
                            failMessage = workTaskItem2.getMessage();
                        }
                        callback.onResult(new ValmeDexTaskSubmit.SubmitCallbackData(false, failMessage, null, status, null));
                    } else {
                        WorkHistoryItem workTaskItem3 = workTaskResponse.getWorkTaskItem();
                        if (workTaskItem3 != null) {
                            ValmeDexTaskRecord task3 = workTaskItem3.getTask();
                            Long taskId = task3 != null ? task3.getId() : null;
                            if (taskId != null) {
                                taskId.longValue();
                            }
                        }
                        WorkHistoryItem workTaskItem4 = workTaskResponse.getWorkTaskItem();
                        Iterable taskWorks;
                        // submitWorkIds stays null when the item or its taskWorks is null, and
                        // becomes an empty list when no work has an "id".
                        if (workTaskItem4 == null || (taskWorks = workTaskItem4.getTaskWorks()) == null) {
                            list = null;
                        } else {
                            ArrayList<Map> arrayList = new ArrayList<>();
                            // Each work is read as a Map, and entries without an "id" are dropped.
                            // Example: {id=12, type=IMAGE} gives ("12", "IMAGE"), {type=VIDEO} is
                            // skipped, and {id=7} gives ("7", "null"), because String.valueOf
                            // turns a missing type into "null".
                            for (Object work : taskWorks) {
                                if (((Map) work).get("id") != null) {
                                    arrayList.add((Map) work);
                                }
                            }
                            // collectionSizeOrDefault presizes to the filtered list's size; the 10
                            // applies only to an Iterable that is not a Collection.
                            ArrayList<Pair<String, String>> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            for (Map map : arrayList) {
                                arrayList2.add(TuplesKt.to(String.valueOf(map.get("id")), String.valueOf(map.get("type"))));
                            }
                            list = arrayList2;
                        }
                        String string = aiVideo ? AppContextHolder.getContext().getString(2131832133) : AppContextHolder.getContext().getString(2131832132);
                        Intrinsics.checkNotNull(string);
                        WorkHistoryItem workTaskItem5 = workTaskResponse.getWorkTaskItem();
                        ValmeDexTaskRecord resultTask = workTaskItem5 != null ? workTaskItem5.getTask() : null;
                        // The success result carries the response's task record, the item's status
                        // and the (id, type) pairs.
                        callback.onResult(new ValmeDexTaskSubmit.SubmitCallbackData(true, string, resultTask, status, list));
                    }
                }
            } else {
                // A non-success code reports a failure with a fixed message resource and UNKNOWN
                // status, ignoring any item in the response.
                ValmeDexTaskSubmit.SubmitCallback callback = this.submitCallback;
                String string = AppContextHolder.getApplication().getString(2131831995);
                int value = ValmeDexStatus.UNKNOWN.getValue();
                callback.onResult(new ValmeDexTaskSubmit.SubmitCallbackData(false, string, null, value, null));
            }
        }
    }
}
