package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.BaseView;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class ChildZeroInsetsSetterOuter implements l_2 {
    public static final ChildZeroInsetsSetterOuter INSTANCE = new ChildZeroInsetsSetterOuter();

    /**
     * The receiver must be an ActivityTagIcon. It is initialised with ZeroInsetsSetter, whereas
     * ChildZeroInsetsSetter uses ZeroInsetsSetterExt.
     */
    @Override
    public final Object invoke(Object o) {
        BaseView $this$addChild = (ActivityTagIcon) o;
        l0_2.p($this$addChild, "$this$addChild");
        $this$addChild.init(ZeroInsetsSetter.INSTANCE);
        return b2_2.a;
    }
}
