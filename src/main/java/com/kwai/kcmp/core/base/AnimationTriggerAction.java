/*
 * Wraps a view and a props block as a Function0, so that a props change can be queued and run
 * later against that view.
 */
package com.kwai.kcmp.core.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Applies a queued props block to its view's props.
 */
public final class AnimationTriggerAction<A extends Props> implements Function0<Unit> {
    public final AbstractBaseView<A, ?> view;
    public final Function1<? super A, Unit> init;

    public AnimationTriggerAction(AbstractBaseView<A, ?> view, Function1<? super A, Unit> init) {
        this.view = view;
        this.init = init;
    }

    @Override
    public Unit invoke() {
        // getAttr returns the view's lazily made props, which are created on first use.
        init.invoke(view.getAttr());
        return Unit.INSTANCE;
    }
}
