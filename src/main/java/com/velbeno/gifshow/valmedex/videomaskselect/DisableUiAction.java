package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import ms1.l0_2;

import ls1.l_2;

import tuple.y1_2;

/**
 * Hides the edit state. It behaves the same as SetUiDisabledAction.
 */
public final class DisableUiAction implements l_2 {
    public static final DisableUiAction INSTANCE = new DisableUiAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        l0_2.p(editState, "ui");
        editState.setVisible(false);
        return y1_2.a;
    }
}
