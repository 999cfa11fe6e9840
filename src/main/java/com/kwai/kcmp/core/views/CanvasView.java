/*
 * Canvas view that keeps one frame callback, a ViewResetAction, registered in
 * PagerState.subscriptions under frameHandle while it has a host and non-empty layout props.
 * Registration is tried on the first attach and after every applyLayout, and onDetach removes it.
 */
package com.kwai.kcmp.core.views;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.event.Event;
import com.kwai.kcmp.core.layout.LayoutInfo;

import app.kcmp.base.AttributeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reactive.PagerState;

import app.kr.image.ViewEvent;
import app.kr.image.ViewResetAction;

public final class CanvasView extends BaseView<Attr, Event> {
    @Nullable
    public Function3<? super ViewEvent, ? super Float, ? super Float, Unit> measureCallback;
    /**
     * Key for this view's entry in PagerState.subscriptions; the same instance is used for the add
     * and for both removes.
     */
    @NotNull
    public AttributeHolder frameHandle = new AttributeHolder();

    @Override
    public void attach() {
        // Read before super.attach. startFrameSubscription needs a host, so it only acts if
        // super.attach supplied one to a view that had none.
        boolean shouldSubscribe = this.getHost() == null;
        super.attach();
        if (shouldSubscribe) {
            this.startFrameSubscription();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the callback registered by startFrameSubscription.
        PagerState.subscriptions.remove(this.frameHandle);
    }

    public final void startFrameSubscription() {
        // Needs a host and non-empty props. Remove before add so the handle holds exactly
        // one callback.
        if (this.getHost() != null && !this.getLayoutNode().getProps().isEmpty()) {
            PagerState.Companion subscriptions = PagerState.subscriptions;
            subscriptions.remove(this.frameHandle);
            subscriptions.add(this.frameHandle, new ViewResetAction(this));
        }

    }

    @Override
    @NotNull
    public Attr createAttr() {
        return new Attr();
    }

    @Override
    @NotNull
    public Event createEvent() {
        return new Event();
    }

    @Override
    public void applyLayout(@NotNull LayoutInfo frame) {
        super.applyLayout(frame);
        // Registration is retried after each layout, which covers views whose props were still
        // empty at attach; remove-then-add keeps the repeats to a single callback.
        this.startFrameSubscription();
    }

    @Override
    @NotNull
    public String getViewName() {
        return "KRCanvasView";
    }
}
