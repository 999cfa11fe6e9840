/*
 * A no-argument function that marks the given scroll container as having an update pending by
 * setting its updatePending flag; it returns Unit and does nothing else.
 */
package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.ScrollContainerView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScrollStateSetter implements Function0 {
    public final ScrollContainerView scrollView;

    public ScrollStateSetter(ScrollContainerView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke() {
        this.scrollView.updatePending = true;
        return Unit.INSTANCE;
    }
}
