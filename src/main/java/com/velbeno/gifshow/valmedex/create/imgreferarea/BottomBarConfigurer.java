/*
 * Singleton function that edits a sheet state in place. It makes the state visible, non-cancelable
 * and not full-screen-only, sets its cancel text and title from string resources, and returns
 * Unit.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.sheet.SheetComponent;

import app.util.AndroidUtils;

public final class BottomBarConfigurer implements Function1 {
    public static final BottomBarConfigurer INSTANCE = new BottomBarConfigurer();

    @Override
    public final Object invoke(Object o) {
        SheetComponent.SheetState state = (SheetComponent.SheetState) o;
        Intrinsics.checkNotNullParameter(state, "it");
        state.setVisible(true);
        state.setCancelable(false);
        state.setFullScreenOnly(false);
        String string = AndroidUtils.string(2131840671);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        state.setCancelText(string);
        String string2 = AndroidUtils.string(2131829965);
        Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
        state.setTitle(string2);
        return Unit.INSTANCE;
    }
}
