/*
 * Receives the outcome of a video edit task submission and turns it into view model actions. On
 * success it sets the shared BooleanRef, posts a VIDEO_EDIT PostProcessTaskEvent on RxBus, calls
 * the view model's onSubmitSuccess and sends SubmitSuccessAction with that same event. On failure
 * it clears the submitting flag and sends SubmitFailAction with the result's message or a fallback
 * string.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.postprocess.video.videoedit;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.omni.item.postprocess.video.ValmeDexVideoPostProcessTaskType;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import com.velbeno.gifshow.valmedex.model.TaskSubmitResponse;

import events.PostProcessTaskEvent;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import resource.ResourceUtils;

import submission.TaskSubmitHelper;

import unnamed.LogUtils;

// Handles the result of submitting a video edit task.
@SourceDebugExtension("SMAP\nValmeDexPostProcessVideoEditViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexPostProcessVideoEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/postprocess/video/videoedit/ValmeDexPostProcessVideoEditViewModel$trySubmit$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1670:1\n1#2:1671\n*E\n")
public final class TrySubmitCallback implements TaskSubmitHelper.Callback {
    /**
     * Set to true only on a successful result and never reset here, so any holder of the same Ref
     * can see whether a submission succeeded.
     */
    public final Ref.BooleanRef resultRef;
    public final ValmeDexPostProcessVideoEditViewModel viewModel;

    public TrySubmitCallback(Ref.BooleanRef ref, ValmeDexPostProcessVideoEditViewModel model) {
        this.resultRef = ref;
        this.viewModel = model;
    }

    @Override
    public void onResult(TaskSubmitHelper.Result data) {
        if (PatchProxy.applyVoidOneRefs(data, this, TrySubmitCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.isSuccess()) {
            this.resultRef.element = true;
            KLogger.e("ValmeDexPostProcessVideoEditVM", "trySubmit success: status=" + data.getStatus());
            ValmeDexVideoPostProcessTaskType valmeDexVideoPostProcessTaskType = ValmeDexVideoPostProcessTaskType.VIDEO_EDIT;
            TaskSubmitResponse response = data.getResponse();
            PostProcessTaskEvent event = new PostProcessTaskEvent(valmeDexVideoPostProcessTaskType, response);
            // The event is posted on the bus before the view model's own callback runs, so bus
            // subscribers get it even if that callback fails.
            RxBus.INSTANCE.post(event);
            // A throwing onSubmitSuccess is logged and swallowed, so the success action below is
            // still sent.
            try {
                this.viewModel.getOnSubmitSuccess().invoke(event);
            } catch (Exception e) {
                LogUtils.logError(e, new StringBuilder("onSubmitSuccess callback error: "), "ValmeDexPostProcessVideoEditVM");
            }
            this.viewModel.sendAction(new ValmeDexPostProcessVideoEditViewModel.SubmitSuccessAction(event));
            return;
        }
        // submitting is cleared only on failure; on success this callback leaves it as it is.
        this.viewModel.submitting = false;
        String message = data.getMessage();
        // An empty result message is replaced by a localized resource string, so the failure
        // action carries readable text.
        if (message.length() == 0) {
            message = ResourceUtils.getString(2131820853);
        }
        KLogger.e("ValmeDexPostProcessVideoEditVM", "trySubmit fail: msg=" + message + " errorType=" + data.getErrorType() + " resultStatus=" + data.getStatus());
        FenmeRexModel model = this.viewModel;
        Intrinsics.checkNotNull(message);
        model.sendAction(new ValmeDexPostProcessVideoEditViewModel.SubmitFailAction(message));
    }
}
