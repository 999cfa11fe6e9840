/*
 * Stateless singleton callback that makes an edit-state UI object visible and returns Unit. The
 * page applies it to uiState first whenever the bundle params hold a WorkInfo.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetUiEnabledAction implements Function1 {
    public static final SetUiEnabledAction INSTANCE = new SetUiEnabledAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        Intrinsics.checkNotNullParameter(editState, "it");
        editState.setVisible(true);
        return Unit.INSTANCE;
    }
}
