/*
 * Handles the video preview's PreviewAction events for the clip page. A bind completion stores a
 * positive duration in the sprite model. A progress event stores progress divided by duration as a
 * float fraction in the sprite model's scale data. A sound-close event passes its closed flag to
 * the preview model. Calls are offered to PatchProxy first under tag "5", and onMethodExit runs
 * before both the throw and the return.
 */
package app.videoclip.handler;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoClipViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.clip.sprite.VideoPreviewComponent.VideoPreviewViewModel.PreviewAction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频预览播放状态处理
 */
public final class VideoClipProgressHandler implements Function1 {
    public final ValmeDexVideoClipViewModel viewModel;

    public VideoClipProgressHandler(ValmeDexVideoClipViewModel valmeDexVideoClipViewModel) {
        this.viewModel = valmeDexVideoClipViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexVideoClipViewModel clipViewModel = this.viewModel;
        PreviewAction action = (PreviewAction) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(clipViewModel, action, null, ValmeDexVideoClipViewModel.class, "5");
        Unit result;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(action, "it");
            if (action instanceof PreviewAction.VideoBindCompleteAction) {
                PreviewAction.VideoBindCompleteAction durationReady = (PreviewAction.VideoBindCompleteAction) action;
                // A zero or negative duration is ignored, so the previous duration stays.
                if (durationReady.getDuration() > 0L) {
                    clipViewModel.spriteModel.getDurationData().setValue(durationReady.getDuration());
                }
            } else if (action instanceof PreviewAction.VideoProgressAction) {
                MutableLiveData progress = clipViewModel.spriteModel.getScaleData();
                PreviewAction.VideoProgressAction progressChanged = (PreviewAction.VideoProgressAction) action;
                if (progressChanged.getDuration() > 0) {
                    // Progress is cast to float before dividing so the value is a fraction; for
                    // example, 2500 over 10000 gives 0.25. Without the check above, a zero
                    // duration would give infinity or NaN, so the old scale is kept instead.
                    progress.setValue((float) progressChanged.getProgress() / progressChanged.getDuration());
                }
            } else {
                // Any other PreviewAction subtype throws after onMethodExit.
                if (!(action instanceof PreviewAction.CloseVideoSoundAction)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "5");
                    throw exception;
                }
                // Reads the action's public closed field directly.
                clipViewModel.previewModel.getSoundClosed().setValue(((PreviewAction.CloseVideoSoundAction) action).closed);
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "5");
        }
        return result;
    }
}
