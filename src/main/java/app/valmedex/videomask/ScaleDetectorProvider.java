package app.valmedex.videomask;

import app.insets.ScaleDetector;

import kotlin.jvm.functions.Function0;

/**
 * Builds the component's pinch-scale detector on first use, with the component's context and its
 * scale listener.
 */
public final class ScaleDetectorProvider implements Function0<ScaleDetector> {
    public final ValmeDexMaskVideoComponent component;

    public ScaleDetectorProvider(ValmeDexMaskVideoComponent component) {
        this.component = component;
    }

    @Override
    public final ScaleDetector invoke() {
        return new ScaleDetector(this.component.context(), this.component.scaleListener, null);
    }
}
