/*
 * Supplies the heartBeatPostInterval setting on demand: invoke reads the long under that key from
 * ValmeDexSwitchManager, passing 30L alongside it, and returns the result boxed as an Object.
 */
package com.kwai.framework.preference;

import kotlin.jvm.functions.Function0;

import valmedex.ValmeDexEnv;

/**
 * 心跳上报的间隔时间
 */
public final class HeartBeatPostIntervalFlag implements Function0 {


    /**
     * 返回value值的任务化对象
     */
    public static final HeartBeatPostIntervalFlag INSTANCE = new HeartBeatPostIntervalFlag();

    @Override
    public final Object invoke() {
        ValmeDexEnv env = ValmeDexEnv.INSTANCE;
        return ValmeDexSwitchManager.INSTANCE.getLong("heartBeatPostInterval", 30L);
    }
}
