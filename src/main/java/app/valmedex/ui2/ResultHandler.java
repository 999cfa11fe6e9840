/*
 * Reacts to a side-panel open size by passing its percent first to the component's dispatchAlpha
 * and then storing it on the item's view model through setSideOpenPercent.
 */
package app.valmedex.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    private final IdentityDetailPageItemComponent component;

    @Override
    public final Object invoke(Object it) {
        DetailFeedItemViewModel.SideOpenSize size = (DetailFeedItemViewModel.SideOpenSize) it;
        component.dispatchAlpha(size.getPercent());
        IdentityDetailPageItemComponent uiComponent = component;
        ((DetailFeedItemViewModel) uiComponent.getViewModel()).setSideOpenPercent(size.getPercent());
        return Unit.INSTANCE;
    }

    public ResultHandler(IdentityDetailPageItemComponent component) {
        super();
        this.component = component;
    }
}
