/*
 * Handles the confirm bar's actions for the clip page. CloseAction only finishes the activity.
 * PerformAction stops playback, fills a ResponseWrapper with result 1 and the start, end and frame
 * times from the sprite model, and logs those times. It then hands the wrapper back to the calling
 * activity under RESULT_OK and finishes. Each call first goes to
 * PatchProxy.applyTwoRefsWithListener; any return value other than PatchProxyResult.class becomes
 * the result, and the body is skipped.
 */
package app.videoclip.handler;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoClipViewModel;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import app.clip.sprite.ConfirmComponent.ConfirmViewModel.ConfirmAction;

import app.model7.ResponseWrapper;

import kotlin.Unit;
import valmedex.model.MutablePair;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频裁剪确认与取消处理
 */
public final class VideoClipCutHandler implements Function1 {
    /**
     * The view model whose activity and sprite model this handler reads and writes.
     */
    public final ValmeDexVideoClipViewModel viewModel;

    public VideoClipCutHandler(ValmeDexVideoClipViewModel valmeDexVideoClipViewModel) {
        this.viewModel = valmeDexVideoClipViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexVideoClipViewModel clipViewModel = this.viewModel;
        ConfirmAction action = (ConfirmAction) obj;
        // The tag "7" matches the onMethodExit calls below, which run both before the throw and
        // before the normal return.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(clipViewModel, action, null, ValmeDexVideoClipViewModel.class, "7");
        Unit result;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyTwoRefsWithListener;
        } else {
            // A null action throws here, before any branch is taken.
            Intrinsics.checkNotNullParameter(action, "it");
            if (Intrinsics.areEqual(action, ConfirmAction.CloseAction.INSTANCE)) {
                // With no activity, a close does nothing.
                Activity activity = clipViewModel.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                // Any action other than the two singletons throws NoWhenBranchMatchedException.
                // onMethodExit is called first, so the exit is still reported.
                if (!Intrinsics.areEqual(action, ConfirmAction.PerformAction.INSTANCE)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "7");
                    throw exception;
                }
                Activity activity = clipViewModel.getActivity();
                // If the activity is null or applyVoidOneRefs returns true, the whole perform step
                // is skipped: no result is set and the page stays open.
                if (activity != null && !PatchProxy.applyVoidOneRefs(activity, clipViewModel, ValmeDexVideoClipViewModel.class, "3")) {
                    clipViewModel.spriteModel.getPlayingData().setValue(Boolean.FALSE);
                    ResponseWrapper clipResult = new ResponseWrapper();
                    // The wrapper carries result code 1 alongside the times.
                    clipResult.setResult(1);
                    MutablePair<Long, Long> clipRange = clipViewModel.spriteModel.getRangeData().getValue();
                    // The range is the pair the state handler writes on each crop change. With a
                    // range of (1000, 5000) and no cover time, start is 1000, end is 5000 and
                    // frame is 1000. If the range is null, these three setters are not called.
                    if (clipRange != null) {
                        clipResult.getData().setStartTime(((Number) clipRange.getFirst()).longValue());
                        clipResult.getData().setEndTime(((Number) clipRange.getSecond()).longValue());
                        clipResult.getData().setFrameTime(((Number) clipRange.getFirst()).longValue());
                    }
                    // A chosen preview frame overrides the range start as the cover frame
                    Number frameTime = clipViewModel.spriteModel.getCoverTimeData().getValue();
                    // For example, a cover time of 3000 makes the frame time 3000, while start and
                    // end stay 1000 and 5000.
                    if (frameTime != null) {
                        long longValue = frameTime.longValue();
                        clipResult.getData().setFrameTime(longValue);
                    }
                    KLogger.f("ValmeDexVideoBraviNixPageViewModel",
                            "cutVideoAssetResult startTime = " + clipResult.getData().getStartTime() + " endTime = "
                            + clipResult.getData().getEndTime() + ", frameTime = " + clipResult.getData().getFrameTime());
                    // The result goes back under the key result_data with RESULT_OK, and then the
                    // page closes.
                    if (!PatchProxy.applyVoidTwoRefs(activity, clipResult, clipViewModel, ValmeDexVideoClipViewModel.class, "4")) {
                        Intent intent = new Intent();
                        intent.putExtra("result_data", clipResult);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
            // Every handled branch, including a close with no activity, returns Unit.
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "7");
        }
        return result;
    }
}
