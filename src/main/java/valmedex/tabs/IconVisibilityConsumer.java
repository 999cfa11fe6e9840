package valmedex.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import core.StateHolder;

/** Shows or hides the icon of a single tab. */
public final class IconVisibilityConsumer<T> implements io.reactivex.functions.Consumer {

    public final ValmeDexTabLayoutComponent component;

    public IconVisibilityConsumer(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public void accept(Object o) {
        StateHolder stateHolder = (StateHolder) o;
        if (PatchProxy.applyVoidOneRefs(stateHolder, this, IconVisibilityConsumer.class, "1")) {
            return;
        }
        Class<ValmeDexTabLayoutComponent> componentClass = ValmeDexTabLayoutComponent.class;
        ValmeDexTabLayoutComponent owner = this.component;
        // getTabAt returns null for an index outside the tab range, so a bad level does
        // nothing.
        TabLayout.Tab tab = owner.getTabLayout().getTabAt(stateHolder.level);
        boolean enabled = stateHolder.enabled;
        // There are two proxy checks: this class with id "1", then the component with id "10".
        // Either one returning true skips the change.
        if (!PatchProxy.applyVoidObjectBoolean(componentClass, "10", owner, tab, enabled) && tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                View findViewById = customView.findViewById(R.id.iv_icon);
                if (findViewById != null) {
                    // A hidden icon (GONE) also frees its layout space.
                    // Tabs without a custom view or an iv_icon view are ignored.
                    findViewById.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
