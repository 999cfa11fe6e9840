package widgets;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent;

/**
 * Selects the tag for a new selectedValue, skipping a value that already matches the model's
 * selected type (refreshSelection writes selectedValue itself).
 */
public final class SelectedValueObserver<T> implements Observer {
    public final ValmeDexMyPublishedListHeadComponent.ListHeadModel model;
    public final ValmeDexMyPublishedListHeadComponent component;

    public SelectedValueObserver(ValmeDexMyPublishedListHeadComponent.ListHeadModel model, ValmeDexMyPublishedListHeadComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public void onChanged(Object obj) {
        Integer value = (Integer) obj;
        if (value == null) {
            return;
        }
        ValmeDexMyPublishedListHeadComponent.SelectedType current = model.getSelectedType();
        if (current != null && current.getValue() == value.intValue()) {
            return;
        }
        component.refreshSelection(value.intValue());
    }
}
