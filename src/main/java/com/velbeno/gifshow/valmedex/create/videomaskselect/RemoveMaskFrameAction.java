/*
 * Callback run with the MaskFrame returned by a segmentation request after a point was deleted. It
 * has the mask component replace the old frame using the reduced point list and the new frame,
 * then drops the matching timeline mark. Finally it resets the page's video state and records an
 * undo step.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import app.valmedex.videomask.VideoEditItemUiData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aldatro.ReplaceSelectedFrameAction;
import aldatro.ResetVideoStateAction;

import segmentation.MaskFrame;

public final class RemoveMaskFrameAction implements Function1 {
    public final MaskFrame frame;
    public final ValmeDexVideoAldaTroPageViewModel presenter;
    public final ArrayList selectedPositions;

    public RemoveMaskFrameAction(ValmeDexVideoAldaTroPageViewModel valmeDexVideoAldaTroPageViewModel, ArrayList arrayList, MaskFrame maskFrame) {
        this.presenter = valmeDexVideoAldaTroPageViewModel;
        this.selectedPositions = arrayList;
        this.frame = maskFrame;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexVideoAldaTroPageViewModel presenter = this.presenter;
        ArrayList selectedPositions = this.selectedPositions;
        MaskFrame frame = this.frame;
        MaskFrame maskFrame = (MaskFrame) o;
        // A patch answering under key "41" returns its Unit here, and every update is skipped.
        Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(presenter, selectedPositions, frame, maskFrame, null, ValmeDexVideoAldaTroPageViewModel.class, "41");
        Unit result;
        if (applyFourRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyFourRefsWithListener;
        } else {
            presenter.maskComponent.updateUi(new ReplaceSelectedFrameAction(selectedPositions, maskFrame, frame));
            float frameRate = presenter.maskComponent.getScrollRatio();
            // The mark is recomputed with the same formula used when it was added: frame index /
            // scroll ratio / duration in ms * 1000. ArrayList.remove(Object) drops the first equal
            // Float and leaves the list unchanged when none matches.
            long duration = presenter.maskComponent.getDurationMs();
            ((VideoEditItemUiData) presenter.pageComponent.getUiData()).getMarkList().remove(Float.valueOf(maskFrame.getFrameIndex() / frameRate / duration * 1000));
            presenter.pageComponent.updateUi(new ResetVideoStateAction(presenter));
            // The undo step comes after the frame swap and the mark removal.
            ValmeDexVideoAldaTroPageViewModel.pushUndoState$default(presenter, false, 1, null);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "41");
        }
        return result;
    }
}
