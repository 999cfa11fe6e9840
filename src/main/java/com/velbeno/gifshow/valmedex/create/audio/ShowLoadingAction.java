package com.velbeno.gifshow.valmedex.create.audio;

import g12.l_2;

import h02.a2_2;

import h12.l0_2;

import app.valmedex.sheet.SheetComponent;

/**
 * Stateless singleton. The argument must be a SheetComponent.SheetState, or the cast throws.
 */
public final class ShowLoadingAction implements l_2 {
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    @Override
    public final Object invoke(Object o) {
        SheetComponent.SheetState it = (SheetComponent.SheetState) o;
        l0_2.p(it, "it");
        it.setVisible(true);
        return a2_2.a;
    }
}
