/*
 * Exposes each field of a TabsPanelState through an AccessorRegistry, so other code can read or
 * replace those fields by string key or by class. writeTo registers one accessor per field, and
 * each accessor holds this registrar and the same state instance, so reads and writes go straight
 * to the live state object.
 */
package comment.panel;

import android.widget.LinearLayout;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

import java.util.List;

public final class CommentPanelRegistrar implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry registry, Object object) {
        // Any argument that is not a TabsPanelState throws ClassCastException before anything is
        // registered.
        TabsPanelState state = (TabsPanelState) object;

        registry.putNamed("COMMENT_PANEL_CONTENT_VIEW", new RootViewAccessor(this, state));
        registry.putByClass(List.class, new TabListAccessor(this, state));
        registry.putNamed("COMMENT_PANEL_SELECT_OBSERVABLE", new TabHolderAccessor(this, state));
        registry.putByClass(TabsPanelHostFragment.class, new HostFragmentAccessor(this, state));
        registry.putNamed("COMMENT_PANEL_TAB_VIEWPAGER", new ViewPagerAccessor(this, state));
        registry.putByClass(LinearLayout.class, new ContentViewAccessor(this, state));
        registry.putNamed("COMMENT_PANEL_PANEL_CONFIG", new PanelConfigAccessor(this, state));
        registry.putNamed("COMMENT_PANEL_PANEL_CONTROLLER", new PanelControllerAccessor(this, state));
        registry.putNamed("COMMENT_PANEL_TAB_VIEW_PROVIDER", new TabProviderAccessor(this, state));
        registry.putNamed("COMMENT_PANEL_TITLE_VIEW_INFLATE", new PanelViewAccessor(this, state));

        // An IllegalArgumentException from this last registration is swallowed, so the earlier
        // entries stay registered and writeTo still returns normally.
        try {
            registry.putByClass(TabsPanelState.class, new StateAccessor(this, state));
        } catch (IllegalArgumentException unused) {
        }
    }
}
