/*
 * Exposes TabsPanelBinding.selectedTab to the registry, registered under TabItem. get returns the
 * current tab, and set stores a new one, throwing ClassCastException for a value that is not a
 * TabItem.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabItem;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SelectedTabAccessor extends Accessor {
    public final TabsPanelAccessorRegistrar registrar;
    public final TabsPanelBinding binding;

    public SelectedTabAccessor(TabsPanelAccessorRegistrar registrar, TabsPanelBinding binding) {
        this.registrar = registrar;
        this.binding = binding;
    }

    @Override
    public Object get() {
        return this.binding.selectedTab;
    }

    @Override
    public void set(Object value) {
        TabItem tab = (TabItem)value;
        this.binding.selectedTab = tab;
    }
}
