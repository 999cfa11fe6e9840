/*
 * Fills a VideoComponentUiData from a MaskResponseData when used as a Kotlin Function1 on that UI
 * data. The tracked cover goes into the secondary URL, the tracked video into the primary URL and
 * the local video path into the fallback URL, and looping autoplay is switched on. A PatchProxy
 * hook is consulted first, and any value other than the PatchProxyResult.class sentinel is
 * returned in place of running the body.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;

import com.velbeno.gifshow.valmedex.create.videomaskselect.SaveResultConsumer;

import segmentation.InitResponse;
import segmentation.MaskResponseData;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CoverFieldsBinder implements Function1 {

    public CoverFieldsBinder(MaskResponseData response) {
        this.response = response;
    }

    @Override
    public final Object invoke(Object p1) {
        MaskResponseData response = this.response;
        VideoComponentUiData uiData = (VideoComponentUiData) p1;
        String localVideoPath = null;
        Object patchResult = PatchProxy.applyTwoRefsWithListener(response, uiData, null, SaveResultConsumer.class, "3");
        Unit result;
        if (patchResult != PatchProxyResult.class) {
            result = (Unit) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(uiData, "it");
            InitResponse res = response.getRes();
            // getRes() is read again before each field, so a null result leaves that URL null
            // instead of failing; with no result at all, all three URLs become null.
            uiData.secondaryUrl = res != null ? res.getTrackedCover() : null;
            res = response.getRes();
            uiData.primaryUrl = res != null ? res.getTrackedVideo() : null;
            res = response.getRes();
            uiData.fallbackUrl = res != null ? res.getLocalVideoPath() : localVideoPath;
            uiData.setLoop(true);
            uiData.setAutoPlay(true);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(SaveResultConsumer.class, "3");
        }
        return result;
    }

    public final MaskResponseData response;
}
