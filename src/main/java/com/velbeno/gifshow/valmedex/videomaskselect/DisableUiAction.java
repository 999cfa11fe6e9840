/*
 * Stateless singleton callback that hides an edit-state UI object and returns Unit. The page
 * applies it to uiState after restoring saved mask data and frame times.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DisableUiAction implements Function1 {
    public static final DisableUiAction INSTANCE = new DisableUiAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        Intrinsics.checkNotNullParameter(editState, "ui");
        editState.setVisible(false);
        return Unit.INSTANCE;
    }
}
