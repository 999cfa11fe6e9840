/*
 * Function0 singleton that reports, as a Boolean boxed in its Object result, whether note sharing
 * through the Xhs share SDK is available.
 */
package com.velbeno.gifshow.valmedex.common.share;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.xingin.xhssharesdk.XhsShareSdkTools;

import app.context.AppContextHolder;
import unnamed.XhsShareUtil;

public final class XhsShareCheck implements kotlin.jvm.functions.Function0 {
    public static final XhsShareCheck instance = new XhsShareCheck();

    @Override
    public final Object invoke() {
        // Any result other than PatchProxyResult.class replaces the whole check and must be a
        // Boolean, or the cast fails. The hook is keyed on ValmeDexShareUtil, not on this class.
        Object result = PatchProxy.applyWithListener(null, ValmeDexShareUtil.class, "45");
        boolean available;
        if (result != PatchProxyResult.class) {
            available = (Boolean) result;
        } else {
            // The remote switch defaults to on. Even then, sharing is offered only if the
            // installed app supports note sharing and XhsShareUtil.enabled is set.
            if (ValmeDexSwitchManager.INSTANCE.getBoolean("share_to_xiaohongshu_switch", true)) {
                available = XhsShareSdkTools.isSupportShareNote(AppContextHolder.getContext()).isSupportShare()
                        && XhsShareUtil.INSTANCE.getEnabled();
            } else {
                available = false;
            }
            // onMethodExit is called only on the path where the local check ran.
            PatchProxy.onMethodExit(ValmeDexShareUtil.class, "45");
        }
        return available;
    }
}
