package valmedex.omni.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Keyboard callback of the input component: (visible, keyboard height, animation progress). While
 * the keyboard is up the bottom panel grows to at least its height and the view model hears the
 * height (HeightAnimating: edit mode, the params and select panels sized to take the keyboard's
 * place, and the params panel closed: neither header toggle stays picked); once it is down the
 * view model hears Expanded (edit mode ends) and Collapsed.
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
            this.component.getFirstToggleView().setSelected(false);
            this.component.getSecondToggleView().setSelected(false);
            ((OmniEditInputViewModel) this.component.getViewModel()).dispatchIntent(new EditorState.HeightAnimating(height));
        } else if (!visible && progress >= 1.0f) {
            ((OmniEditInputViewModel) this.component.getViewModel()).dispatchIntent(EditorState.Expanded.INSTANCE);
            ((OmniEditInputViewModel) this.component.getViewModel()).dispatchIntent(EditorState.Collapsed.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
