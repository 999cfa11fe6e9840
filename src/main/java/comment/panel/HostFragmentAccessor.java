/*
 * Reads and writes the host fragment field of a TabsPanelState for the registry. set casts its
 * argument first, so a value of another type throws ClassCastException and leaves the field
 * unchanged.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class HostFragmentAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public HostFragmentAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state.hostFragment;
    }

    @Override
    public void set(Object value) {
        TabsPanelHostFragment fragment = (TabsPanelHostFragment)value;
        this.state.hostFragment = fragment;
    }
}
