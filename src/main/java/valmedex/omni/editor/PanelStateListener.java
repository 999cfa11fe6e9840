package valmedex.omni.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Keyboard callback of the input component: (visible, keyboard height, animation progress). While
 * the keyboard is up the bottom panel grows to at least its height.
 */
public final class PanelStateListener implements Function3<Boolean, Integer, Float, Unit> {
    public final OmniEditComponent component;

    public PanelStateListener(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public Unit invoke(Boolean visible, Integer height, Float progress) {
        if (visible && height > 0) {
            this.component.setPanelHeight(height, true);
        }
        return Unit.INSTANCE;
    }
}
