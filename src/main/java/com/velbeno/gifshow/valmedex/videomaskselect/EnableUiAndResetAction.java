/*
 * Stateless singleton callback for updateUi that makes an edit-state object visible and sets its
 * enabled field to false on that same object, then returns Unit.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class EnableUiAndResetAction implements Function1 {
    public static final EnableUiAndResetAction INSTANCE = new EnableUiAndResetAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        Intrinsics.checkNotNullParameter(editState, "it");
        editState.setVisible(true);
        editState.enabled = false;
        return Unit.INSTANCE;
    }
}
