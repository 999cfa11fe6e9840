/*
 * Supplies the disableExploreSwipeGesture switch on demand: invoke asks ValmeDexSwitchManager for
 * the boolean under that key, passing true alongside it, and returns the result boxed as an
 * Object.
 */
package com.kwai.framework.preference;

import kotlin.jvm.functions.Function0;

import valmedex.ValmeDexEnv;

/**
 * 读取 disableExploreSwipeGesture 开关.
 *
 */
public final class DisableExploreSwipeGestureFlag implements Function0 {


    /**
     * 返回value值的任务化对象
     */
    public static final DisableExploreSwipeGestureFlag INSTANCE = new DisableExploreSwipeGestureFlag();

    @Override
    public final Object invoke() {
        ValmeDexEnv env = ValmeDexEnv.INSTANCE;
        return ValmeDexSwitchManager.INSTANCE.getBoolean("disableExploreSwipeGesture", true);
    }
}
