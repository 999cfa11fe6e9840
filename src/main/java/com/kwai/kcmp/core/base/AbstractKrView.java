package com.kwai.kcmp.core.base;

import app.kcmp.base.DefaultContainer;
import app.kcmp.base.DisposeAction;
import app.kcmp.base.EventRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for KR views.
 * <p>
 * Subclasses implement {@link #createRenderer()} to return the function that
 * is applied to this view when it is bound.
 */
public abstract class AbstractKrView<A extends DefaultContainer, E extends EventRouter>
        extends BaseView2<A, E> {

    /**
     * Returned as a fixed name, so every subclass reports the same view name unless it overrides
     * this.
     */
    @Override
    @NotNull
    public String getViewName() {
        return "KRView";
    }

    @NotNull
    public abstract Function1<BaseView2<?, ?>, Unit> createRenderer();

    public void onPreBind() {}

    public void onPostBind() {}

    @Override
    public void onBind() {
        super.onBind();
        onPreBind();
        Function1<BaseView2<?, ?>, Unit> renderer = createRenderer();
        renderer.invoke(this);
        onPostBind();
        getPageHost().addDisposeAction(new DisposeAction(this));
    }

    @Override
    public void onPause() {}

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void onDetachView() {}

    @Override
    public boolean isLayoutReady() {
        // Readiness here means only that layout has finished.
        return isLayoutFinished();
    }
}
