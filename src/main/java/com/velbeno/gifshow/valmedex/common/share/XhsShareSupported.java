/*
 * Singleton Function0 that reports whether sharing to the Xhs note target is available, returning
 * the result as a boxed Boolean.
 */
package com.velbeno.gifshow.valmedex.common.share;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.xingin.xhssharesdk.XhsShareSdkTools;

import kotlin.jvm.functions.Function0;

import app.context.AppContextHolder;

import unnamed.XhsShareUtil;

public final class XhsShareSupported implements Function0 {
    public static final XhsShareSupported INSTANCE = new XhsShareSupported();

    @Override
    public final Object invoke() {
        ValmeDexShareHelper helper = ValmeDexShareHelper.INSTANCE;
        ValmeDexSwitchManager switchManager = ValmeDexSwitchManager.INSTANCE;
        // The checks short-circuit: when the switch is off (it defaults to true), the SDK is never
        // queried and the initialized flag is never read.
        return switchManager.getBoolean("share_to_xiaohongshu_switch", true)
                && XhsShareSdkTools.isSupportShareNote(AppContextHolder.get()).isSupportShare()
                && XhsShareUtil.initialized;
    }
}
