/*
 * Read-only accessor whose get returns the TabsPanelState object itself rather than one of its
 * fields; it defines no set.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class StateAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public StateAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state;
    }
}
