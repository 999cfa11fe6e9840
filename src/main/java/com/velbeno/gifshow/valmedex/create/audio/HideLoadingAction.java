/*
 * Stateless update that AudioEditViewModel.setUploadEnabled(false) passes to the sheet: applied to
 * a sheet state, it marks the sheet not visible.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.sheet.SheetComponent;

public final class HideLoadingAction implements Function1 {
    /**
     * A single shared instance is used, since the action holds no state.
     */
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null SheetState; any other type throws ClassCastException,
        // and null fails the check below.
        SheetComponent.SheetState it = (SheetComponent.SheetState) o;
        Intrinsics.checkNotNullParameter(it, "it");
        it.setVisible(false);
        return Unit.INSTANCE;
    }
}
