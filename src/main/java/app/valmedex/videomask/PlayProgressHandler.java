/*
 * A Function1 applied to the component's VideoComponentUiData that sets its seek progress to a new
 * SeekProgress starting at the captured timestamp. It returns Unit, and the hook keyed "9" on
 * MaskVideoComponentModel can replace the whole update.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayProgressHandler implements Function1 {
    public final long timestamp;

    public PlayProgressHandler(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ValmeDexMaskVideoComponent.VideoComponentUiData videoComponentUiData = (ValmeDexMaskVideoComponent.VideoComponentUiData) obj;
        Object applyLongObjectWithListener = PatchProxy.applyLongObjectWithListener(MaskVideoComponentModel.class, "9", null, this.timestamp, videoComponentUiData);
        if (applyLongObjectWithListener != PatchProxyResult.class) {
            return (Unit) applyLongObjectWithListener;
        }
        // The UI data must not be null; the check throws before any update is made.
        Intrinsics.checkNotNullParameter(videoComponentUiData, "ui");
        // The trailing 4 and null follow Kotlin's default-argument call form, so the third
        // argument takes its declared default instead of the false passed here. The second
        // argument is 0.
        videoComponentUiData.setSeekProgress(new ValmeDexMaskVideoComponent.SeekProgress(this.timestamp, 0L, false, 4, null));
        PatchProxy.onMethodExit(MaskVideoComponentModel.class, "9");
        return Unit.INSTANCE;
    }
}
