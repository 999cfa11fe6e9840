/*
 * Handles the sprite preview's Actions for the clip page. A crop change stores the new start and
 * end both in the sprite model's range, which the cut handler later reads for its result, and in
 * the preview model's duration range. A cover-time change moves the preview's current position. A
 * player control sets the sprite model's playing flag. Calls go to PatchProxy first under tag "6",
 * with onMethodExit before the throw and the return.
 */
package app.videoclip.handler;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoClipViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.clip.sprite.ValmeDexVideoClipSpritePreview.SpritePreviewViewModel.Action;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;
import valmedex.model.MutablePair;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频区间裁剪状态处理
 */
public final class VideoClipStateHandler implements Function1 {
    public final ValmeDexVideoClipViewModel viewModel;

    public VideoClipStateHandler(ValmeDexVideoClipViewModel valmeDexVideoClipViewModel) {
        this.viewModel = valmeDexVideoClipViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexVideoClipViewModel clipViewModel = this.viewModel;
        Action action = (Action) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(clipViewModel, action, null, ValmeDexVideoClipViewModel.class, "6");
        Unit result;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(action, "it");
            if (action instanceof Action.CropChangeAction) {
                Action.CropChangeAction rangeChanged = (Action.CropChangeAction) action;
                // The cut handler turns this range into the start, end and default frame time it
                // returns.
                clipViewModel.spriteModel.getRangeData().setValue(new MutablePair<>(rangeChanged.getStart(), rangeChanged.getEnd()));
                // the preview plays the new range, as the page starts it on its first range
                clipViewModel.previewModel.getDurationRange().setValue(new Pair<>(rangeChanged.getStart(), rangeChanged.getEnd()));
            } else if (action instanceof Action.CoverTimeChangeAction) {
                // Only the preview position moves here; the sprite model's cover-time value, which
                // the cut handler reads, is not written in this branch.
                clipViewModel.previewModel.getCurrentPosition().setValue(((Action.CoverTimeChangeAction) action).getCoverTime());
            } else {
                if (!(action instanceof Action.VideoPlayerControlAction)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "6");
                    throw exception;
                }
                // The same flag that the cut handler sets to false before returning a result.
                clipViewModel.spriteModel.getPlayingData().setValue(((Action.VideoPlayerControlAction) action).getPlay());
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoClipViewModel.class, "6");
        }
        return result;
    }
}
