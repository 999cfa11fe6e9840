/*
 * Click handler for the guide footer. It ignores the clicked view and sends the model's
 * OpenGuideAction singleton, returning Unit.
 */
package app.valmedex.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Footer action of the guide header: opens the guide (OpenGuideAction).
 */
public final class GuideActionFunction implements Function1<View, Unit> {
    public final FooterComponent.FooterModel model;

    public GuideActionFunction(FooterComponent.FooterModel model) {
        this.model = model;
    }

    @Override
    public Unit invoke(View view) {
        // Unlike the other footer actions it needs no item, so it always fires.
        model.dispatchIntent(FooterComponent.FooterModel.FooterAction.OpenGuideAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
