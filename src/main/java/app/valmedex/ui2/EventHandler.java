/*
 * Handles identity actions for an identity detail item. A more-action hands the item's bound data
 * to the action panel as its work item, and every other action is ignored.
 */
package app.valmedex.ui2;

import app.valmedex.assets.IdentityItem;
import app.valmedex.feedshare.IdentityActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHandler implements Function1 {
    private final IdentityDetailPageItemComponent component;

    @Override
    public final Object invoke(Object it) {
        IdentityActionViewModel.IdentityAction action = (IdentityActionViewModel.IdentityAction) it;
        if (action instanceof IdentityActionViewModel.IdentityAction.MoreAction) {
            IdentityItem item = (IdentityItem) this.component.getData();
            // With no bound data the more-action does nothing, so the panel keeps whatever work
            // item it had before.
            if (item != null) {
                IdentityDetailPageItemComponent uiComponent = this.component;
                ((DetailFeedItemViewModel) uiComponent.getViewModel()).getActionPanel().setWorkItem(item);
            }
        }
        return Unit.INSTANCE;
    }

    public EventHandler(IdentityDetailPageItemComponent component) {
        super();
        this.component = component;
    }
}
