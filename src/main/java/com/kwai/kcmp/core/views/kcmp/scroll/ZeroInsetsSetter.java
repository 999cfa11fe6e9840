package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.ViewInsets;

import app.kcmp.base.FlexContainer;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class ZeroInsetsSetter implements l_2 {
    public static final ZeroInsetsSetter INSTANCE = new ZeroInsetsSetter();

    /**
     * The receiver must be a FlexContainer or the cast throws ClassCastException. All four insets
     * are set to zero with trailing argument 4; ZeroInsetsSetterExt passes 8.
     */
    @Override
    public final Object invoke(Object o) {
        FlexContainer $this$attr = (FlexContainer) o;
        l0_2.p($this$attr, "$this$attr");
        ViewInsets.setInsets$default($this$attr, 0.0F, 0.0F, 0.0F, 0.0F, 4, null);
        return b2_2.a;
    }
}
