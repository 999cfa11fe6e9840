/*
 * Serves as the completion callback for the expand animation. It posts a MaxHeightUpdater to the
 * scroll view, so the max height is reset on a later main-thread pass rather than inside the
 * callback.
 */
package app.valmedex.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollHeightInitializer implements Function0 {
    private final FoldableInfoComponent component;

    @Override
    public final Object invoke() {
        FoldableInfoComponent foldableComponent = this.component;
        foldableComponent.mMaxHeightScrollView.post(new MaxHeightUpdater(foldableComponent));
        return Unit.INSTANCE;
    }

    public ScrollHeightInitializer(FoldableInfoComponent component) {
        super();
        this.component = component;
    }
}
