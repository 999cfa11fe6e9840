/*
 * Handles mask actions from the video component by dispatching on their type. A click collects
 * every selection point already stored on masks of the clicked frame index, appends the new point,
 * and asks the presenter for a new segmentation, with AddMaskFrameAction applying the result. A
 * delete keeps every stored point except the one hit and hands the result to
 * RemoveMaskFrameAction. Play progress is forwarded to the page component, and a no-op clears the
 * play flag on the page and auto play on the video; any other action type throws.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import android.graphics.PointF;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.MaskAreaClickAction;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.MaskAreaDeleteAction;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.NoOpAction;
import app.valmedex.videomask.MaskVideoComponentModel.MaskAction.PlayProgressAction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aldatro.ItemBinder;

import segmentation.MaskFrame;
import segmentation.MaskResultItem;

public final class MaskActionHandler implements Function1 {
    public final ValmeDexVideoAldaTroPageViewModel presenter;

    public MaskActionHandler(ValmeDexVideoAldaTroPageViewModel valmeDexVideoAldaTroPageViewModel) {
        this.presenter = valmeDexVideoAldaTroPageViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexVideoAldaTroPageViewModel presenter = this.presenter;
        MaskAction maskAction = (MaskAction) o;
        // Robust hotfix hook: an installed patch may supply the result instead
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(presenter, maskAction, null, ValmeDexVideoAldaTroPageViewModel.class, "35");
        Unit result;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            // A patch result other than the sentinel is returned as Unit, and the dispatch below
            // is skipped.
            result = (Unit) applyTwoRefsWithListener;
        } else {
            if (maskAction instanceof MaskAreaClickAction) {
                MaskAreaClickAction clickAction = (MaskAreaClickAction) maskAction;
                int frameIndex = clickAction.frameIndex;
                float x = clickAction.xPos;
                float y = clickAction.yPos;
                // The click work runs unless a patch is supported and reports, under key "5", that
                // it handled the call.
                if (!PatchProxy.isSupport(ValmeDexVideoAldaTroPageViewModel.class) || !PatchProxy.applyVoidThreeRefs(frameIndex, x, y, presenter, ValmeDexVideoAldaTroPageViewModel.class, "5")) {
                    ArrayList selectedPositions = new ArrayList<>();
                    for (MaskFrame maskFrame : ((VideoComponentUiData) presenter.maskComponent.getUiData()).getFrames()) {
                        // Every frame with a matching index contributes, so if several frames
                        // share an index, all their points are added. Masks whose point list is
                        // null add nothing.
                        if (maskFrame.getFrameIndex() == frameIndex) {
                            Iterator<MaskResultItem> iterator = maskFrame.getResults().iterator();
                            while (iterator.hasNext()) {
                                List selectPos = iterator.next().getMask().getSelectPos();
                                if (selectPos != null) {
                                    selectedPositions.addAll(selectPos);
                                }
                            }
                        }
                    }
                    // The new point goes last as {x, y}, and clicking an existing spot adds a
                    // duplicate pair rather than replacing it. This same list object is passed to
                    // the callback, which writes it back onto the resulting masks.
                    selectedPositions.add(new float[]{x, y});
                    presenter.requestSegmentation(frameIndex, selectedPositions, new AddMaskFrameAction(presenter, selectedPositions, frameIndex));
                }
            } else if (maskAction instanceof MaskAreaDeleteAction) {
                MaskAreaDeleteAction deleteAction = (MaskAreaDeleteAction) maskAction;
                MaskFrame maskFrame = deleteAction.rleData;
                PointF point = deleteAction.point;
                if (!PatchProxy.applyVoidTwoRefs(maskFrame, point, presenter, ValmeDexVideoAldaTroPageViewModel.class, "4")) {
                    ArrayList selectedPositions = new ArrayList<>();
                    Iterator<MaskResultItem> iterator = maskFrame.getResults().iterator();
                    while (iterator.hasNext()) {
                        Iterable selectPos = iterator.next().getMask().getSelectPos();
                        if (selectPos != null) {
                            for (float[] position : (Iterable<float[]>) selectPos) {
                                // Points are compared by exact float equality, and a point is
                                // dropped only when both coordinates match. Every stored copy of
                                // the hit point is removed, while a point that differs in either
                                // coordinate stays.
                                if (position[0] != point.x || position[1] != point.y) {
                                    selectedPositions.add(position);
                                }
                            }
                        }
                    }
                    // The request uses the deleted frame's own index, and RemoveMaskFrameAction
                    // receives both the reduced list and the original frame to replace.
                    presenter.requestSegmentation(maskFrame.getFrameIndex(), selectedPositions, new RemoveMaskFrameAction(presenter, selectedPositions, maskFrame));
                }
            } else if (maskAction instanceof PlayProgressAction) {
                presenter.pageComponent.updateUi(new ItemBinder(maskAction));
            } else {
                // onMethodExit for key "35" is reported before the throw, so this path reports it
                // too.
                if (!(maskAction instanceof NoOpAction)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "35");
                    throw exception;
                }
                presenter.pageComponent.updateUi(ClearUiFlagAction.INSTANCE);
                presenter.maskComponent.updateUi(ClearFlagAction.INSTANCE);
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "35");
        }
        return result;
    }
}
