package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import ms1.l0_2;

import ls1.l_2;

import tuple.y1_2;

/**
 * Makes the edit state visible and leaves its enabled flag unchanged.
 */
public final class SetUiEnabledAction implements l_2 {
    public static final SetUiEnabledAction INSTANCE = new SetUiEnabledAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        l0_2.p(editState, "it");
        editState.setVisible(true);
        return y1_2.a;
    }
}
