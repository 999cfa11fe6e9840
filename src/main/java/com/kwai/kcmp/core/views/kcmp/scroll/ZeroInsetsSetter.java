/*
 * Singleton attr lambda that calls ViewInsets.setInsets$default on a FlexContainer with 0 for all
 * four inset values and 4 as the next argument. ZeroInsetsSetterExt is identical except that it
 * passes 8.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.ViewInsets;

import app.kcmp.base.FlexContainer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroInsetsSetter implements Function1 {
    public static final ZeroInsetsSetter INSTANCE = new ZeroInsetsSetter();

    @Override
    public final Object invoke(Object o) {
        // A non-FlexContainer argument fails this cast. A null argument is rejected on the next
        // line.
        FlexContainer $this$attr = (FlexContainer) o;
        Intrinsics.checkNotNullParameter($this$attr, "$this$attr");
        ViewInsets.setInsets$default($this$attr, 0.0F, 0.0F, 0.0F, 0.0F, 4, null);
        return Unit.INSTANCE;
    }
}
