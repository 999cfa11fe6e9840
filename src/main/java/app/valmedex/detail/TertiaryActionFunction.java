/*
 * Click handler for the tertiary footer action. It sends a WorkAction for the first work of the
 * model's current item.
 */
package app.valmedex.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Footer action of a finished video: hands its first work to the page (WorkAction).
 */
public final class TertiaryActionFunction implements Function1<View, Unit> {
    public final FooterComponent.FooterModel model;

    public TertiaryActionFunction(FooterComponent.FooterModel model) {
        this.model = model;
    }

    @Override
    public Unit invoke(View view) {
        // Checks the item, then its list, then that the list is not empty, so get(0) cannot fail;
        // an item with no works sends nothing.
        if (model.getItem() != null && model.getItem().getWorkList() != null && !model.getItem().getWorkList().isEmpty()) {
            // Only index 0 is sent; a list of three works, for example, hands over its first.
            model.dispatchIntent(new FooterComponent.FooterModel.FooterAction.WorkAction(model.getItem().getWorkList().get(0)));
        }
        return Unit.INSTANCE;
    }
}
