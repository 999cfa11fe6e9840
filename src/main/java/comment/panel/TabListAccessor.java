/*
 * Registry accessor for TabsPanelState.tabs. set stores the given list reference after a raw List
 * cast, so element types go unchecked and later changes to that list show through.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.List;

public class TabListAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public TabListAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state.tabs;
    }

    @Override
    public void set(Object value) {
        List tabs = (List)value;
        this.state.tabs = tabs;
    }
}
