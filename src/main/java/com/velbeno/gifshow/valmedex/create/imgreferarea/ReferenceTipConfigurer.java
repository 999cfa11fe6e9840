/*
 * Singleton function that marks a sheet state visible and sets its title from a string resource,
 * leaving other fields as they are. ResourceChangeHandler checks the upload sheet's title for this
 * same resource to decide whether to update the count.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.sheet.SheetComponent;

import app.util.AndroidUtils;

public final class ReferenceTipConfigurer implements Function1 {
    public static final ReferenceTipConfigurer INSTANCE = new ReferenceTipConfigurer();

    @Override
    public final Object invoke(Object o) {
        SheetComponent.SheetState state = (SheetComponent.SheetState) o;
        Intrinsics.checkNotNullParameter(state, "it");
        state.setVisible(true);
        String string = AndroidUtils.string(2131835398);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        state.setTitle(string);
        return Unit.INSTANCE;
    }
}
