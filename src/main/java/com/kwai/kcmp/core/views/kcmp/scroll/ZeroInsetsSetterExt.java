package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.ViewInsets;

import app.kcmp.base.FlexContainer;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class ZeroInsetsSetterExt implements l_2 {
    public static final ZeroInsetsSetterExt INSTANCE = new ZeroInsetsSetterExt();

    /**
     * The receiver must be a FlexContainer. All four insets are zeroed with trailing argument 8;
     * ZeroInsetsSetter passes 4, so the two are not interchangeable.
     */
    @Override
    public final Object invoke(Object o) {
        FlexContainer $this$attr = (FlexContainer) o;
        l0_2.p($this$attr, "$this$attr");
        ViewInsets.setInsets$default($this$attr, 0.0F, 0.0F, 0.0F, 0.0F, 8, null);
        return b2_2.a;
    }
}
