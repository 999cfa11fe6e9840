package com.velbeno.gateway.pay.api;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Stand-in for the pay gateway SDK's entry point, which no registry serves. Billing is not
 * available here: no pay config is set (only a test may set one), no pay channel is supported and
 * the SDK's loggers stay off.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private KwaiPayConfig kwaiPayConfig;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Null: callers then take their no-config defaults. */
    @Nullable
    public KwaiPayConfig getKwaiPayConfig() {
        return kwaiPayConfig;
    }

    @VisibleForTesting
    public void setKwaiPayConfig(@Nullable KwaiPayConfig config) {
        kwaiPayConfig = config;
    }

    public boolean isEnableSentryLogger() {
        return false;
    }

    public boolean isEnableKeyLogger() {
        return false;
    }

    public boolean isSupportAlipay() {
        return false;
    }

    public boolean isSupportWechatPay() {
        return false;
    }

    public boolean isSupportUnionPay() {
        return false;
    }
}
