package widgets;

import android.view.View;

import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent;

/**
 * One click listener for the three tag buttons of the published-list head. The clicked view picks
 * the type; the model's listener hears it first, then the component selects it.
 */
public final class TagClickListener implements View.OnClickListener {
    public final ValmeDexMyPublishedListHeadComponent.ListHeadModel model;
    public final ValmeDexMyPublishedListHeadComponent component;

    public TagClickListener(ValmeDexMyPublishedListHeadComponent.ListHeadModel model, ValmeDexMyPublishedListHeadComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        // A click on the button that is already selected reports nothing again.
        if (view.isSelected()) {
            return;
        }
        ValmeDexMyPublishedListHeadComponent.SelectedType type;
        if (view == component.btnAll) {
            type = ValmeDexMyPublishedListHeadComponent.SelectedType.ALL;
        } else if (view == component.btnWork) {
            type = ValmeDexMyPublishedListHeadComponent.SelectedType.WORK;
        } else if (view == component.btnSkit) {
            type = ValmeDexMyPublishedListHeadComponent.SelectedType.SKIT;
        } else {
            return;
        }
        if (model.selectedTypeListener != null) {
            model.selectedTypeListener.onSelected(type);
        }
        component.refreshSelection(type.getValue());
    }
}
