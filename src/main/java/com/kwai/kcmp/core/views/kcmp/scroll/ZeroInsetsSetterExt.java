/*
 * Singleton attr lambda that calls ViewInsets.setInsets$default on a FlexContainer with 0 for all
 * four inset values and 8 as the next argument. ZeroInsetsSetter is identical except that it
 * passes 4.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.ViewInsets;

import app.kcmp.base.FlexContainer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroInsetsSetterExt implements Function1 {
    public static final ZeroInsetsSetterExt INSTANCE = new ZeroInsetsSetterExt();

    @Override
    public final Object invoke(Object o) {
        // A non-FlexContainer argument fails this cast. A null argument is rejected on the next
        // line.
        FlexContainer $this$attr = (FlexContainer) o;
        Intrinsics.checkNotNullParameter($this$attr, "$this$attr");
        ViewInsets.setInsets$default($this$attr, 0.0F, 0.0F, 0.0F, 0.0F, 8, null);
        return Unit.INSTANCE;
    }
}
