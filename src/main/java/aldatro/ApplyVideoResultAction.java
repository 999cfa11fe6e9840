/*
 * Callback that fills the video component UI data from an InitResponse. The normalized video URL
 * becomes videoUrl, and the local video path becomes title only when that file exists on disk.
 * Width and height are copied, and the held frame list replaces the frames. The whole body can be
 * taken over by a Robust patch, and so can each of the two direct field writes; a patched field
 * write skips only that write, not the rest.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import segmentation.InitResponse;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;

public final class ApplyVideoResultAction implements Function1 {
    public final InitResponse result;
    public final ArrayList frames;

    public ApplyVideoResultAction(InitResponse result, ArrayList frames) {
        this.result = result;
        this.frames = frames;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData uiData = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        // A result other than the marker ends the call here, so none of the fields below change.
        Object proxyResult = PatchProxy.applyThreeRefsWithListener(result, frames, uiData, null,
                ValmeDexVideoAldaTroPageViewModel.class, "45");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(uiData, "it");
        String normalizedVideo = result.getNormalizedVideo();
        // Robust hook of the inlined setter
        if (!PatchProxy.applyVoidOneRefs(normalizedVideo, uiData, ValmeDexMaskVideoComponent.VideoComponentUiData.class, "1")) {
            // A null normalized video throws here, before videoUrl is touched.
            Intrinsics.checkNotNullParameter(normalizedVideo, "<set-?>");
            uiData.videoUrl = normalizedVideo;
        }
        // The title (local path) changes only when that file exists, so a missing cache file
        // leaves the earlier value in place.
        if (new File(result.getLocalVideoPath()).exists()) {
            String localVideoPath = result.getLocalVideoPath();
            if (!PatchProxy.applyVoidOneRefs(localVideoPath, uiData, ValmeDexMaskVideoComponent.VideoComponentUiData.class, "2")) {
                Intrinsics.checkNotNullParameter(localVideoPath, "<set-?>");
                uiData.title = localVideoPath;
            }
        }
        // Width, height and frames are written in every case, even when the title was left
        // unchanged or a field write was patched.
        uiData.width = result.getWidth();
        uiData.height = result.getHeight();
        uiData.setFrames(frames);
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "45");
        return Unit.INSTANCE;
    }
}
