package app.valmedex.component;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

/**
 * A model's enabledProvider once its component is set up: the model counts as enabled while the
 * component's view is shown (not merely attached, which the component's isVisible tells).
 */
public final class ComponentBinder implements kotlin.jvm.functions.Function0<Boolean> {
    public final ValmeDexUiComponent<?> component;

    public ComponentBinder(ValmeDexUiComponent<?> component) {
        this.component = component;
    }

    @Override
    public Boolean invoke() {
        return this.component.getRootView().isShown();
    }
}
