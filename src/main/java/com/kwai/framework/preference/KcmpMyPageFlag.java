/*
 * Supplies the klingappKcmpMyPage switch on demand: invoke returns, boxed, the boolean
 * ValmeDexSwitchManager gives for that key, with false passed alongside.
 */
package com.kwai.framework.preference;

import kotlin.jvm.functions.Function0;

import valmedex.ValmeDexEnv;

/**
 * 读取 klingappKcmpMyPage 开关.
 *
 */
public final class KcmpMyPageFlag implements Function0 {



    /**
     * 返回value值的任务化对象
     */
    public static final KcmpMyPageFlag INSTANCE = new KcmpMyPageFlag();

    @Override
    public final Object invoke() {
        ValmeDexEnv env = ValmeDexEnv.INSTANCE;
        return ValmeDexSwitchManager.INSTANCE.getBoolean("klingappKcmpMyPage", false);
    }
}
