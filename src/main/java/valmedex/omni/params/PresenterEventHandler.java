package valmedex.omni.params;

import yi2.Function1;

import zh2.Unit;

public final class PresenterEventHandler implements Function1 {
    public final ValmeDexOmniParamsViewModel presenter;

    /**
     * Ignores its argument and forwards every event to onParamsEvent.
     */
    @Override
    public final Object invoke(Object obj) {
        this.presenter.onParamsEvent();
        return Unit.INSTANCE;
    }

    public PresenterEventHandler(ValmeDexOmniParamsViewModel presenter) {
        this.presenter = presenter;
    }
}
