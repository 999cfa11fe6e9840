/*
 * Handles the result of submitting a task from the edit view model. When the view model's activity
 * is a FragmentActivity, the result goes to the task submit handler. Success resets the edit
 * state, dispatches SubmitSuccess when a task record came back, and triggers a refresh. Failure
 * sends AI_SUBMIT_ERROR with the submitted task's inputs, arguments, payloads and extra args as
 * JSON. Either way an AI_SUBMIT event is then built from the string launch options plus fixed
 * result fields, logged and sent. Loading is cleared in every case unless a patch handles the
 * call.
 */
package app.valmedex.omni;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.MapsKt;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.utility.KLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.valmedex.event2.RefreshHelper;
import app.valmedex.ui2.ValmeDexTaskSubmit;
import json.JsonSerializer;
import krn.memory.KrnLaunchModel;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexOmniEditViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel$submit$4\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1200:1\n1#2:1201\n1863#3,2:1202\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel$submit$4\n*L\n874#1:1202,2\n*E\n")
public final class SubmitResultListener implements ValmeDexTaskSubmit.SubmitCallback {
    public final OmniEditViewModel viewModel;
    /**
     * The task as it was submitted, used for the error report; the result's own task info comes
     * from the callback data instead.
     */
    public final ValmeDexTaskInfo taskInfo;

    public SubmitResultListener(OmniEditViewModel omniViewModel, ValmeDexTaskInfo valmeDexTaskInfo) {
        this.viewModel = omniViewModel;
        this.taskInfo = valmeDexTaskInfo;
    }

    @Override
    public final void onResult(ValmeDexTaskSubmit.SubmitCallbackData data) {
        // A true result means a patch handled the callback and nothing below runs, loading
        // included.
        if (PatchProxy.applyVoidOneRefs(data, this, SubmitResultListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        Activity activity = viewModel.getActivity();
        FragmentActivity fragmentActivity;
        // A null activity or one of another type skips all reporting; only the loading flag is
        // still cleared.
        if (activity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) activity;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity != null) {
            OmniEditViewModel omniViewModel = viewModel;
            ValmeDexTaskInfo submittedTaskInfo = this.taskInfo;
            // Anything not counted as failed takes the success path, and its message is passed as
            // "".
            if (!ValmeDexStatus.Companion.isFailed(data.getResultStatus())) {
                omniViewModel.getTaskSubmit().handleSubmitResult(fragmentActivity, data.getSuccess(), "", data.getTaskInfo(), data.getResultStatus());
                omniViewModel.resetEditState();
                if (data.getTaskInfo() != null) {
                    // SubmitSuccess is only dispatched when a task record came back.
                    omniViewModel.dispatchIntent(new OmniEditViewModel.SubmitState.SubmitSuccess(data.getTaskInfo(), data.submitWorkIds));
                }
                RefreshHelper.INSTANCE.refresh();
            } else {
                omniViewModel.getTaskSubmit().handleSubmitResult(fragmentActivity, data.getSuccess(), data.getMsg(), data.getTaskInfo(), data.getResultStatus());
                Pair[] pairs = new Pair[9];
                pairs[0] = TuplesKt.to("error_info", data.getMsg());
                pairs[1] = TuplesKt.to("submitType", submittedTaskInfo.getType());
                Gson gson = JsonSerializer.gson;
                pairs[2] = TuplesKt.to("inputs", gson.toJson(submittedTaskInfo.getInputs()));
                pairs[3] = TuplesKt.to("arguments", gson.toJson(submittedTaskInfo.getArguments()));
                pairs[4] = TuplesKt.to("callbackPayloads", gson.toJson(submittedTaskInfo.getCallbackPayloads()));
                pairs[5] = TuplesKt.to("extraArgs", gson.toJson(submittedTaskInfo.getExtraArgs()));
                pairs[6] = TuplesKt.to("version", submittedTaskInfo.modelVersion());
                // The error type is wrapped in a small JSON text: an errorType of timeout gives {
                // "type" : "timeout"}.
                pairs[7] = TuplesKt.to("errorType", "{ \"type\" : \"" + data.errorType + "\"}");
                pairs[8] = TuplesKt.to("fromNative", "true");
                omniViewModel.sendEvent("AI_SUBMIT_ERROR", MapsKt.mapOf(pairs));
            }
            ValmeDexTaskRecord taskRecord = data.getTaskInfo();
            ValmeDexTaskInfo resultTaskInfo;
            if (taskRecord != null) {
                // Null when no task record came back; both the task_info and version parameters
                // depend on it.
                resultTaskInfo = taskRecord.getTaskInfo();
            } else {
                resultTaskInfo = null;
            }
            Map params = new HashMap<>();
            Bundle arguments = omniViewModel.bundle;
            if (arguments != null) {
                // Each missing step (bundle, launch model, options) leaves the parameters empty at
                // this point.
                KrnLaunchModel launchModel = (KrnLaunchModel) arguments.getParcelable("rn_launch_model");
                if (launchModel != null) {
                    Bundle bundle = launchModel.getLaunchOptions();
                    if (bundle != null) {
                        Iterable keys = bundle.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "keySet(...)");
                        // Copy the string launch options into the event parameters
                        for (String key : (Iterable<String>) keys) {
                            try {
                                Result.Companion companion = Result.Companion;
                                String value = bundle.getString(key);
                                Unit unit;
                                if (value != null) {
                                    params.put(key, value);
                                    unit = Unit.INSTANCE;
                                } else {
                                    unit = null;
                                }
                            } catch (Throwable e) {
                                Result.Companion companion = Result.Companion;
                                ResultKt.createFailure(e);
                            }
                        }
                    }
                }
            }
            // Set after the launch options, so these fixed keys overwrite any option with the same
            // name.
            params.put("is_success", !ValmeDexStatus.Companion.isFailed(data.getResultStatus()) ? "true" : "false");
            ValmeDexTaskRecord taskRecord2 = data.getTaskInfo();
            // "0" when no task record came back.
            params.put("task_id", String.valueOf(taskRecord2 != null ? taskRecord2.getId() : 0L));
            Gson gson = JsonSerializer.gson;
            // Gson writes the text null when there is no result task info.
            params.put("task_info", gson.toJson(resultTaskInfo));
            params.put("reason", data.getMsg());
            params.put("is_omni", "true");
            String version;
            // Empty when there is no result task info or it has no model version.
            if (resultTaskInfo == null || (version = resultTaskInfo.modelVersion()) == null) {
                version = "";
            }
            params.put("version", version);
            // The same parameter map is logged as JSON before it is sent.
            KLogger.f("ValmeDexOmniEditViewModel", gson.toJson(params));
            omniViewModel.sendEvent("AI_SUBMIT", params);
        }
        OmniEditViewModel model = viewModel;
        Objects.requireNonNull(model);
        // Runs whether or not reporting happened, so loading is cleared unless a patch handles it.
        if (!PatchProxy.applyVoid(model, OmniEditViewModel.class, "27")) {
            model.loading.setValue(Boolean.FALSE);
        }
    }
}
