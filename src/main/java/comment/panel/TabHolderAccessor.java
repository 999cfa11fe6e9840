/*
 * Registry accessor for TabsPanelState.tabHolder. set stores its argument after a raw
 * PublishSubject cast, so a value of another type throws ClassCastException, and the TabItem
 * element type is never checked.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class TabHolderAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public TabHolderAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state.tabHolder;
    }

    @Override
    public void set(Object value) {
        PublishSubject holder = (PublishSubject)value;
        this.state.tabHolder = holder;
    }
}
