package app.videoclip.handler;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoClipViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.clip.sprite.ValmeDexVideoClipSpritePreview.SpritePreviewViewModel.Action;

import yi2.l_2;

import zh2.b2_2;
import zh2.m0_2;

import zi2.l0_2;

/**
 * 视频区间裁剪状态处理
 */
public final class VideoClipStateHandler implements l_2 {
    public final ValmeDexVideoClipViewModel viewModel;

    public VideoClipStateHandler(ValmeDexVideoClipViewModel valmeDexVideoClipViewModel) {
        this.viewModel = valmeDexVideoClipViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexVideoClipViewModel clipViewModel = this.viewModel;
        Action action = (Action) obj;
        // Any result other than PatchProxyResult.class replaces the local handling and is returned
        // as it is.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(clipViewModel, action, null, ValmeDexVideoClipViewModel.class, "6");
        b2_2 result;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (b2_2) applyTwoRefsWithListener;
        } else {
            l0_2.p(action, "it");
            if (action instanceof Action.ClipRangeChanged) {
                Action.ClipRangeChanged rangeChanged = (Action.ClipRangeChanged) action;
                // Start and end are set together in one setValue call, so observers never see only
                // one of them change.
                clipViewModel.spritePreviewViewModel.getClipRange().setValue(new m0_2<>(rangeChanged.startTime, rangeChanged.endTime));
            } else if (action instanceof Action.SeekTo) {
                clipViewModel.spritePreviewViewModel.getSeekPosition().setValue(((Action.SeekTo) action).position);
            } else {
                // Any other action type throws, after onMethodExit has run.
                if (!(action instanceof Action.PlayStateChanged)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "6");
                    throw exception;
                }
                clipViewModel.spritePreviewViewModel.getPlaying().setValue(((Action.PlayStateChanged) action).playing);
            }
            result = b2_2.a;
            PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "6");
        }
        return result;
    }
}
