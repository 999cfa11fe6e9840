/*
 * Registry accessor for TabsPanelState.rootView. get returns the stored view, which may be null
 * before a set. set casts its argument to View before storing it.
 */
package comment.panel;

import android.view.View;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RootViewAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public RootViewAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state.rootView;
    }

    @Override
    public void set(Object value) {
        View view = (View)value;
        this.state.rootView = view;
    }
}
