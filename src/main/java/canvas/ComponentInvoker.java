/*
 * Adapts a RenderComponent to a no-argument Kotlin function whose invoke returns
 * RenderComponent.resolve applied to that component.
 */
package canvas;

import com.kwai.kcmp.core.render.android.expand.component.RenderComponent;

import kotlin.jvm.functions.Function0;

public final class ComponentInvoker implements Function0 {
    public final RenderComponent component;

    public ComponentInvoker(RenderComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return RenderComponent.resolve(component);
    }
}
