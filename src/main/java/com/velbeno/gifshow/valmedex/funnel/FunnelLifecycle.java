package com.velbeno.gifshow.valmedex.funnel;

/**
 * Funnel生命周期类型
 */
public enum FunnelLifecycle {
    /**
     * 自动调用结束接口
     */
    AutoEnd,

    /**
     * 手动调用结束接口
     */
    ManualEnd
}
