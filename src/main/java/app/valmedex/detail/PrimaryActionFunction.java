package app.valmedex.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Footer action that creates the item's task again with the same works (ItemHistoryAction).
 */
public final class PrimaryActionFunction implements Function1<View, Unit> {
    public final FooterComponent.FooterModel model;

    public PrimaryActionFunction(FooterComponent.FooterModel model) {
        this.model = model;
    }

    @Override
    public Unit invoke(View view) {
        if (model.getItem() != null) {
            model.dispatchIntent(new FooterComponent.FooterModel.FooterAction.ItemHistoryAction(model.getItem()));
        }
        return Unit.INSTANCE;
    }
}
