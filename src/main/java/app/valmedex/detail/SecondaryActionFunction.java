/*
 * Click handler for the secondary footer action. It sends a HistoryAction for the model's current
 * item and does not use the view.
 */
package app.valmedex.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Footer action that loads the item's task back into the editor (HistoryAction).
 */
public final class SecondaryActionFunction implements Function1<View, Unit> {
    public final FooterComponent.FooterModel model;

    public SecondaryActionFunction(FooterComponent.FooterModel model) {
        this.model = model;
    }

    @Override
    public Unit invoke(View view) {
        // The item is read at click time, so a click before the model has an item sends nothing.
        if (model.getItem() != null) {
            model.dispatchIntent(new FooterComponent.FooterModel.FooterAction.HistoryAction(model.getItem()));
        }
        return Unit.INSTANCE;
    }
}
