package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.EditStateComponent;

import ms1.l0_2;

import ls1.l_2;

import tuple.y1_2;

/**
 * Makes the edit state visible while also setting enabled to false.
 */
public final class EnableUiAndResetAction implements l_2 {
    public static final EnableUiAndResetAction INSTANCE = new EnableUiAndResetAction();

    @Override
    public final Object invoke(Object obj) {
        EditStateComponent.EditState editState = (EditStateComponent.EditState) obj;
        l0_2.p(editState, "it");
        editState.setVisible(true);
        editState.enabled = false;
        return y1_2.a;
    }
}
