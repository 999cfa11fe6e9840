package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.BaseView;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class ChildZeroInsetsSetter implements l_2 {
    public static final ChildZeroInsetsSetter INSTANCE = new ChildZeroInsetsSetter();

    /**
     * The receiver must be an ActivityTagIcon. It is initialised with ZeroInsetsSetterExt, whereas
     * ChildZeroInsetsSetterOuter uses ZeroInsetsSetter.
     */
    @Override
    public final Object invoke(Object o) {
        BaseView $this$addChild = (ActivityTagIcon) o;
        l0_2.p($this$addChild, "$this$addChild");
        $this$addChild.init(ZeroInsetsSetterExt.INSTANCE);
        return b2_2.a;
    }
}
