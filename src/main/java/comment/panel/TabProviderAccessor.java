/*
 * Registry accessor that reads and writes TabsPanelState.pageHolder directly on the shared state.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TabProviderAccessor extends Accessor {

    public final CommentPanelRegistrar registrar;
    public final TabsPanelState host;


    public TabProviderAccessor(CommentPanelRegistrar registrar, TabsPanelState host) {
        this.registrar = registrar;
        this.host = host;
    }

    @Override
    public Object get() {
        return host.pageHolder;
    }

    @Override
    public void set(Object value) {
        // Only null or a TabLayoutSpec can be stored; any other value throws ClassCastException.
        host.pageHolder = (TabLayoutSpec) value;
    }
}
