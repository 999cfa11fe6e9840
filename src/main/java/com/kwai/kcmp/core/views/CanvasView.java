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
    @NotNull
    public AttributeHolder frameHandle = new AttributeHolder();

    @Override
    public void refresh() {
        // Read before super.refresh. startFrameSubscription needs a subscription, so it only acts
        // if super.refresh supplied one to a view that had none.
        boolean shouldSubscribe = this.getSubscription() == null;
        super.refresh();
        if (shouldSubscribe) {
            this.startFrameSubscription();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the frame callback so it is not kept after detach.
        PagerState.subscriptions.remove(this.frameHandle);
    }

    public final void startFrameSubscription() {
        // Needs a subscription and non-empty props. Remove before add so the handle holds exactly
        // one callback.
        if (this.getSubscription() != null && !this.getLayoutNode().getProps().isEmpty()) {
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
    public void updateFrame(@NotNull LayoutInfo frame) {
        super.updateFrame(frame);
        // Every frame update re-registers the callback for this handle.
        this.startFrameSubscription();
    }

    @Override
    @NotNull
    public String getViewName() {
        return "KRCanvasView";
    }
}
