package com.kwai.kcmp.core.base.event;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.layout.LayoutInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import events.BaseEvent;
import events.LayoutTask;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;
import zi2.w_2;

/**
 * Runs enterHandler on attach and exitHandler on detach, and posts layoutHandler work after each
 * layout.
 */
public final class LayoutEvent extends BaseEvent {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public l_2<? super LayoutInfo, b2_2> layoutHandler;
    @Nullable
    public l_2<Object, b2_2> enterHandler;
    @Nullable
    public l_2<Object, b2_2> exitHandler;

    @Override
    public void release() {
        super.release();
        // Handlers are dropped after release, so later attach, detach or layout calls do nothing.
        this.layoutHandler = null;
        this.enterHandler = null;
        this.exitHandler = null;
    }

    @Override
    public void onAttach() {
        l_2<Object, b2_2> enterHandler = this.enterHandler;
        if (enterHandler != null) {
            // Enter and exit handlers always receive null.
            enterHandler.invoke(null);
        }
    }

    @Override
    public void onDetach() {
        l_2<Object, b2_2> exitHandler = this.exitHandler;
        if (exitHandler != null) {
            exitHandler.invoke(null);
        }
    }

    @Override
    public void onLayout(@NotNull BaseView<?, ?> baseView) {
        l0_2.p(baseView, "view");
        if (this.layoutHandler != null) {
            // Posted to the pager instead of run inline. Nothing is posted unless a layout handler
            // is set when layout happens.
            this.getPager().post(new LayoutTask(this, baseView));
        }
    }

    @Override
    public void onViewUpdate(@NotNull BaseView<?, ?> baseView) {
        // A view update only checks the view argument and triggers nothing.
        l0_2.p(baseView, "view");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
