/*
 * Registers three accessors for one TabsPanelBinding: the panel host under PanelController, the
 * selected tab under TabItem, and the binding itself under its own class.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabItem;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

public final class TabsPanelAccessorRegistrar implements ValueSerializer {

    @Override
    public void writeTo(AccessorRegistry registry, Object target) {
        TabsPanelBinding binding = (TabsPanelBinding)target;

        // 访问器绑定
        registry.register(PanelController.class, new PanelHostAccessor(this, binding));
        registry.register(TabItem.class, new SelectedTabAccessor(this, binding));
        // An IllegalArgumentException from this last registration is swallowed, so writeTo still
        // returns normally.
        try {
            registry.register(TabsPanelBinding.class, new BindingAccessor(this, binding));
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }
}
