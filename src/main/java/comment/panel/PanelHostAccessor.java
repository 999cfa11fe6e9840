package comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Registered under PanelController.class and backed by binding.panelHost. Any value of another
 * type throws ClassCastException in set.
 */
public class PanelHostAccessor extends Accessor {
    public final TabsPanelAccessorRegistrar registrar;
    public final TabsPanelBinding binding;

    public PanelHostAccessor(TabsPanelAccessorRegistrar registrar, TabsPanelBinding binding) {
        this.registrar = registrar;
        this.binding = binding;
    }

    @Override
    public Object get() {
        return this.binding.panelHost;
    }

    @Override
    public void set(Object value) {
        PanelController panelHost = (PanelController)value;
        this.binding.panelHost = panelHost;
    }
}
