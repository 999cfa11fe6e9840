/*
 * Mutable holder pairing a Snackbar with a View; its Companion has no members.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SnackbarViewPair {
    @NotNull
    public Snackbar snackbar;

    @NotNull
    public View anchorView;

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * The marker argument only sets this signature apart. When PatchProxy reports the call
     * handled, neither field is assigned and both stay null.
     */
    public SnackbarViewPair(Snackbar snackbar, View anchorView, DefaultConstructorMarker marker) {
        if (!PatchProxy.applyVoidTwoRefs(snackbar, anchorView, this, SnackbarViewPair.class, "1")) {
            this.snackbar = snackbar;
            this.anchorView = anchorView;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
