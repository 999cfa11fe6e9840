package canvas;

import com.kwai.kcmp.core.render.android.expand.component.RenderComponent;

import yi2.a_2;

/**
 * Resolves the component lazily. Each invoke calls RenderComponent.resolve again; nothing is
 * cached here.
 */
public final class ComponentInvoker implements a_2 {
    public final RenderComponent component;

    public ComponentInvoker(RenderComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return RenderComponent.resolve(component);
    }
}
