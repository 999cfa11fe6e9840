/*
 * Exposes a TabsPanelBinding to the accessor registry: get returns the binding object itself, and
 * no set override is defined here.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class BindingAccessor extends Accessor {
    public final TabsPanelAccessorRegistrar registrar;
    public final TabsPanelBinding binding;

    public BindingAccessor(TabsPanelAccessorRegistrar registrar, TabsPanelBinding binding) {
        this.registrar = registrar;
        this.binding = binding;
    }

    @Override
    public Object get() {
        return this.binding;
    }
}
