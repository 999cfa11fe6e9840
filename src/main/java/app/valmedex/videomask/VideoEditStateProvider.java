/*
 * Builds a ScaleDetector from the component's context and scaleListener. If the patch proxy
 * returns something other than the sentinel, that detector is returned instead. Each call
 * constructs a new detector.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.ScaleDetector;
import kotlin.jvm.functions.Function0;

public final class VideoEditStateProvider implements Function0 {
    public final ValmeDexMaskVideoComponent component;

    public VideoEditStateProvider(ValmeDexMaskVideoComponent valmeDexMaskVideoComponent) {
        this.component = valmeDexMaskVideoComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexMaskVideoComponent valmeDexMaskVideoComponent = this.component;
        Object apply = PatchProxy.applyOneRefsWithListener(valmeDexMaskVideoComponent, null, ValmeDexMaskVideoComponent.class, "19");
        ScaleDetector scaleDetector;
        if (apply != PatchProxyResult.class) {
            scaleDetector = (ScaleDetector) apply;
        } else {
            // In the Kotlin default-argument convention, the trailing 4 and null are a mask and
            // its marker. Mask 4 has only bit 2 set, so the third parameter, passed here as null,
            // takes its default.
            scaleDetector = new ScaleDetector(valmeDexMaskVideoComponent.context(), valmeDexMaskVideoComponent.scaleListener, null, 4, null);
            PatchProxy.onMethodExit(ValmeDexMaskVideoComponent.class, "19");
        }
        return scaleDetector;
    }
}
