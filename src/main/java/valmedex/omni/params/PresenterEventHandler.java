/*
 * One-argument Kotlin callback that ignores its argument, calls onParamsEvent on the view model
 * and returns Unit.
 */
package valmedex.omni.params;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PresenterEventHandler implements Function1<Object, Unit> {
    public final ValmeDexOmniParamsViewModel presenter;

    @Override
    public final Unit invoke(Object obj) {
        this.presenter.onParamsEvent();
        return Unit.INSTANCE;
    }

    public PresenterEventHandler(ValmeDexOmniParamsViewModel presenter) {
        this.presenter = presenter;
    }
}
