/*
 * Runnable that ViewStateObserver posts to the root view for a ShowState. When it runs, it hands
 * the root view's measured height to the ShowState callback, unless PatchProxy.applyVoid returns
 * true.
 */
package app.animation5;

import com.kwai.robust.PatchProxy;

public final class MeasureHeightRunnable implements Runnable {
    public final OmniSelectViewModel.ViewState $state;
    public final OmniSelectComponent component;

    public MeasureHeightRunnable(OmniSelectViewModel.ViewState viewState, OmniSelectComponent omniSelectComponent) {
        this.$state = viewState;
        this.component = omniSelectComponent;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, MeasureHeightRunnable.class, "1")) {
            return;
        }
        ((OmniSelectViewModel.ViewState.ShowState) this.$state).callback.invoke(Integer.valueOf(this.component.getRootView().getMeasuredHeight()));
    }
}
