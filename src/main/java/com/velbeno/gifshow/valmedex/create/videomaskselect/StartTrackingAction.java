package com.velbeno.gifshow.valmedex.create.videomaskselect;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;
import app.valmedex.videomask.PlayProgressHandler;
import app.valmedex.videomask.VideoEditItemUiData;
import app.edit.state.VideoEditMaskStatus;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import aldatro.SetMaskDataAction;
import aldatro.UpdateVideoEditAction;

import segmentation.InitResponse;

/**
 * Loads a fresh, mask-free state into both models, but only when masks exist (hasMasks). Otherwise
 * nothing changes and Unit is still returned.
 */
public final class StartTrackingAction implements Function0 {
    public final ValmeDexVideoAldaTroPageViewModel presenter;

    public StartTrackingAction(ValmeDexVideoAldaTroPageViewModel valmeDexVideoAldaTroPageViewModel) {
        this.presenter = valmeDexVideoAldaTroPageViewModel;
    }

    @Override
    public final Object invoke() {
        ValmeDexVideoAldaTroPageViewModel presenter = this.presenter;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(presenter, null, ValmeDexVideoAldaTroPageViewModel.class, "55");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            if (!PatchProxy.applyVoid(presenter, ValmeDexVideoAldaTroPageViewModel.class, "16") && presenter.hasMasks()) {
                VideoComponentUiData componentUiData = presenter.maskComponent.createUiData();
                InitResponse initRes = presenter.inferenceResult;
                // The inference state is copied only when the init response and its value are both
                // present. Otherwise the fresh UI data keeps its own value.
                if (initRes != null) {
                    String inferenceState = initRes.getInferenceState();
                    if (inferenceState != null) {
                        componentUiData.setSubtitle(inferenceState);
                    }
                }
                VideoEditItemUiData editUiData = presenter.pageComponent.createUiData();
                // The video url is carried over from the current UI data so the freshly created edit
                // state keeps it.
                editUiData.videoUrl = presenter.pageComponent.getUiData().getVideoUrl();
                VideoEditMaskStatus maskStatus = new VideoEditMaskStatus(componentUiData, editUiData);
                presenter.maskComponent.updateUi(new SetMaskDataAction(maskStatus));
                presenter.pageComponent.updateUi(new UpdateVideoEditAction(maskStatus, presenter));
                ValmeDexVideoAldaTroPageViewModel.pushUndoState$default(presenter, false, 1, null);
                presenter.bindSubscriptions();
                // The seek position comes from the status just built, after both models and the
                // play state have been refreshed.
                presenter.maskComponent.updateUi(new PlayProgressHandler(maskStatus.getMaskVideoComponentData().getSeekProgress().getProgress()));
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "55");
        }
        return result;
    }
}
