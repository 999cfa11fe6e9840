/*
 * Stateless singleton callback that hides an edit-state UI object and returns Unit. The page
 * applies it to uiState after re-applying an earlier inference result when there is no saved mask
 * data.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetUiDisabledAction implements Function1 {
    public static final SetUiDisabledAction INSTANCE = new SetUiDisabledAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        Intrinsics.checkNotNullParameter(editState, "ui");
        editState.setVisible(false);
        return Unit.INSTANCE;
    }
}
