/*
 * Registry accessor that reads and writes TabsPanelState.panelController directly on the shared
 * state.
 */
package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PanelControllerAccessor extends Accessor {

    public final CommentPanelRegistrar registrar;
    public final TabsPanelState host;

    public PanelControllerAccessor(CommentPanelRegistrar registrar, TabsPanelState host) {
        this.registrar = registrar;
        this.host = host;
    }

    @Override
    public Object get() {
        return host.panelController;
    }

    @Override
    public void set(Object value) {
        // Only null or a PanelController can be stored; any other type throws ClassCastException
        // and leaves the field unchanged.
        host.panelController = (PanelController) value;
    }

}
