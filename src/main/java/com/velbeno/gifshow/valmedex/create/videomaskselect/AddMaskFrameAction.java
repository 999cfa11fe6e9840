/*
 * Callback run with the MaskFrame returned by a segmentation request after a click. It stamps the
 * clicked-point list onto every mask of that frame, swaps the frame into the mask component at the
 * stored index, and adds a timeline mark. It then resets the page's edit state and records an undo
 * step. MaskActionHandler builds it with the same list it sent in the request, so the next click
 * on this frame reads these points back.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import app.valmedex.videomask.VideoEditItemUiData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aldatro.ReplaceFrameAction;
import aldatro.ResetEditStateAction;

import segmentation.MaskFrame;
import segmentation.MaskResultItem;

public final class AddMaskFrameAction implements Function1 {
    public final ValmeDexVideoAldaTroPageViewModel presenter;
    public final int frameIndex;
    public final ArrayList selectedPositions;

    public AddMaskFrameAction(ValmeDexVideoAldaTroPageViewModel valmeDexVideoAldaTroPageViewModel, ArrayList arrayList, int i) {
        this.presenter = valmeDexVideoAldaTroPageViewModel;
        this.selectedPositions = arrayList;
        this.frameIndex = i;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexVideoAldaTroPageViewModel presenter = this.presenter;
        ArrayList selectedPositions = this.selectedPositions;
        int frameIndex = this.frameIndex;
        MaskFrame maskFrame = (MaskFrame) o;
        // When a patch supports and answers key "44", its value is returned as Unit and none of
        // the updates below happen.
        if (PatchProxy.isSupport2(ValmeDexVideoAldaTroPageViewModel.class, "44")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(presenter, selectedPositions, frameIndex, maskFrame, null, ValmeDexVideoAldaTroPageViewModel.class, "44");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return (Unit) applyFourRefsWithListener;
            }
        }
        Iterator<MaskResultItem> iterator = maskFrame.getResults().iterator();
        while (iterator.hasNext()) {
            iterator.next().getMask().setSelectPos(selectedPositions);
        }
        presenter.maskComponent.updateUi(new ReplaceFrameAction(maskFrame, frameIndex));
        float frameRate = presenter.maskComponent.getScrollRatio();
        // The mark is the frame's time as a fraction of the video. For example, frame 30 at a
        // scroll ratio of 30 is 1 s, and in a 2000 ms video 1 / 2000 * 1000 gives 0.5.
        long duration = presenter.maskComponent.getDurationMs();
        ((VideoEditItemUiData) presenter.pageComponent.getUiData()).getMarkList().add(Float.valueOf(maskFrame.getFrameIndex() / frameRate / duration * 1000));
        presenter.pageComponent.updateUi(new ResetEditStateAction(presenter));
        // The undo step is pushed last, after the frame and the mark list have changed.
        ValmeDexVideoAldaTroPageViewModel.pushUndoState$default(presenter, false, 1, null);
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "44");
        return result;
    }
}
