/*
 * Registry accessor for TabsPanelState.viewHolder. get reads the current subject, and set replaces
 * it. A value that is not a PublishSubject throws ClassCastException, and the raw cast leaves the
 * element type unchecked.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class PanelViewAccessor extends Accessor {
    public final CommentPanelRegistrar provider;
    public final TabsPanelState state;

    public PanelViewAccessor(CommentPanelRegistrar provider, TabsPanelState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Object get() {
        return this.state.viewHolder;
    }

    @Override
    public void set(Object value) {
        PublishSubject holder = (PublishSubject)value;
        this.state.viewHolder = holder;
    }
}
