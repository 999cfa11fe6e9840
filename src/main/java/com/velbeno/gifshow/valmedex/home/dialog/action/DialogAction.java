package com.velbeno.gifshow.valmedex.home.dialog.action;

import unnamed.ValmedexItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for one home dialog step. execute decides whether to show it and reports progress through
 * the optional listener.
 */
public abstract class DialogAction {

    /**
     * May stay null. Every call site checks it before use.
     */
    @Nullable
    public Listener listener;

    @NotNull
    public final ValmedexItem item;

    @Nullable
    public final Listener getListener() {
        return this.listener;
    }

    public abstract void execute();

    @NotNull
    public final ValmedexItem getItem() {
        return this.item;
    }

    public DialogAction(@NotNull ValmedexItem item) {
        this.item = item;
    }

    public interface Listener {
        void onComplete();

        void onDismiss();

        void onReady();

        void onShow();

        void onSkip();
    }
}
