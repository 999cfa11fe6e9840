/*
 * Lifecycle-bound event with three optional handlers: attaching calls the enter handler and
 * detaching the exit handler, each with a null argument, while a layout pass posts a LayoutTask to
 * the pager when a layout handler is set. View updates do nothing, and release drops all three
 * handlers.
 */
package com.kwai.kcmp.core.base.event;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.layout.LayoutInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import events.BaseEvent;
import events.LayoutTask;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutEvent extends BaseEvent {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public Function1<? super LayoutInfo, Unit> layoutHandler;
    @Nullable
    public Function1<Object, Unit> enterHandler;
    @Nullable
    public Function1<Object, Unit> exitHandler;

    @Override
    public void release() {
        super.release();
        // Nulling the handlers makes any later attach, detach or layout call on this event do
        // nothing.
        this.layoutHandler = null;
        this.enterHandler = null;
        this.exitHandler = null;
    }

    @Override
    public void onAttach() {
        // The field is read once into a local so the null check and the call see the same handler.
        Function1<Object, Unit> enterHandler = this.enterHandler;
        if (enterHandler != null) {
            enterHandler.invoke(null);
        }
    }

    @Override
    public void onDetach() {
        Function1<Object, Unit> exitHandler = this.exitHandler;
        if (exitHandler != null) {
            exitHandler.invoke(null);
        }
    }

    @Override
    public void onLayout(@NotNull BaseView<?, ?> baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        if (this.layoutHandler != null) {
            // The layout handler is not called here; a LayoutTask holding this event and the view
            // is queued on the pager to run later.
            this.getPager().post(new LayoutTask(this, baseView));
        }
    }

    @Override
    public void onViewUpdate(@NotNull BaseView<?, ?> baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
