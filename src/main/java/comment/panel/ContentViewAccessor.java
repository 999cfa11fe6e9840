package comment.panel;

import android.widget.LinearLayout;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Reads and writes TabsPanelState.contentView for the registry; set accepts null or a
 * LinearLayout, anything else throws ClassCastException.
 */
public class ContentViewAccessor extends Accessor {

    public final CommentPanelRegistrar registrar;
    public final TabsPanelState host;

    public ContentViewAccessor(CommentPanelRegistrar registrar, TabsPanelState host) {
        this.registrar = registrar;
        this.host = host;
    }

    @Override
    public Object get() {
        return host.contentView;
    }

    @Override
    public void set(Object value) {
        host.contentView = (LinearLayout) value;
    }
}
