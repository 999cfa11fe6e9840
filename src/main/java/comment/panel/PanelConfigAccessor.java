package comment.panel;

import com.kwai.component.tabs.panel.TabsPanelConfig;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Reads and writes TabsPanelState.config; set accepts null or a TabsPanelConfig, any other
 * type throws ClassCastException.
 */
public class PanelConfigAccessor extends Accessor {

    public final CommentPanelRegistrar registrar;
    public final TabsPanelState host;

    public PanelConfigAccessor(CommentPanelRegistrar registrar, TabsPanelState host) {
        this.registrar = registrar;
        this.host = host;
    }

    @Override
    public Object get() {
        return host.config;
    }

    @Override
    public void set(Object value) {
        host.config = (TabsPanelConfig) value;
    }
}
