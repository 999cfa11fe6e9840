/*
 * Base type for one step of the home dialog sequence. Subclasses implement execute and report
 * progress through the optional listener, and each keeps the DialogConfig it was built from.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import unnamed.DialogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DialogAction {

    /**
     * No setter exists here, so callers assign this public field before execute; while it is null
     * every callback a subclass makes is dropped.
     */
    @Nullable
    public DialogActionListener listener;

    @NotNull
    public final DialogConfig item;

    @Nullable
    public final DialogActionListener getListener() {
        return this.listener;
    }

    public abstract void execute();

    @NotNull
    public final DialogConfig getItem() {
        return this.item;
    }

    public DialogAction(@NotNull DialogConfig item) {
        this.item = item;
    }

    public interface DialogActionListener {
        void onConfirm();

        void onDismiss();

        void onFinish();

        void onSkip();

        void onStart();
    }
}
