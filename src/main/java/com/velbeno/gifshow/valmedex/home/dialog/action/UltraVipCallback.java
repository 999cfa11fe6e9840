/*
 * Ends the ultra VIP step for both outcomes of the popup. Each path logs under the action's tag
 * and stores the current time in HomeTracker as the last dialog dismissal. Confirm also opens the
 * VIP recharge page with anchorVipType set to sssvip and reports onFinish, while cancel reports
 * onDismiss.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import kotlin.TuplesKt;
import app.bramevio.ValmeDexPageJumper;
import kotlin.collections.MapsKt;
import home.HomeTracker;

public final class UltraVipCallback implements UltraVipAction.ConfirmCallback {

    public final UltraVipAction action;

    @Override
    public void onConfirm() {
        if (PatchProxy.applyVoid(this, UltraVipCallback.class, "2")) {
            return;
        }
        KLogger.f(this.action.logTag, "弹窗1-->消失开始计时");
        ValmeDexPageJumper jumpPageUtil = ValmeDexPageJumper.INSTANCE;
        Activity currentActivity = ActivityContext.getInstance().getCurrentActivity();
        // The recharge page opens on the activity current at tap time, before the time is stored
        // and the listener is told.
        jumpPageUtil.openVipRecharge(currentActivity, MapsKt.hashMapOf(TuplesKt.to("anchorVipType", "sssvip")));
        HomeTracker.INSTANCE.setLastDialogDismissTime(System.currentTimeMillis());
        DialogAction.DialogActionListener listener = this.action.getListener();
        if (listener != null) {
            listener.onFinish();
        }
    }

    public UltraVipCallback(UltraVipAction action) {
        this.action = action;
    }

    @Override
    public void onCancel() {
        if (PatchProxy.applyVoid(this, UltraVipCallback.class, "1")) {
            return;
        }
        KLogger.f(this.action.logTag, "弹窗1-->消失开始计时");
        // Cancel stores the same dismissal time as confirm but opens no page.
        HomeTracker.INSTANCE.setLastDialogDismissTime(System.currentTimeMillis());
        DialogAction.DialogActionListener listener = this.action.getListener();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
