/*
 * Handles both outcomes of the UltraVipAction dialog. Each path logs under the action's tag,
 * records the current time as HomeTracker's last dialog dismiss time, and then notifies the
 * action's listener. Only confirm also opens the VIP recharge page, anchored to the "sssvip" type,
 * before that bookkeeping.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import home.HomeTracker;

import app.bramevio.ValmeDexPageJumper;

import kotlin.TuplesKt;

public final class VipDialogCallback implements UltraVipAction.DialogCallback {

    public final UltraVipAction dialog;

    public VipDialogCallback(UltraVipAction dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onCancel() {
        if (!PatchProxy.applyVoid(this, VipDialogCallback.class, "1")) {
            KLogger.f(this.dialog.tag, "弹窗1-->消失开始计时");
            // The dismiss time is recorded in epoch milliseconds before the listener is told.
            HomeTracker.INSTANCE.setLastDialogDismissTime(System.currentTimeMillis());
            DialogAction.DialogActionListener listener = this.dialog.getListener();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onConfirm() {
        if (!PatchProxy.applyVoid(this, VipDialogCallback.class, "2")) {
            KLogger.f(this.dialog.tag, "弹窗1-->消失开始计时");
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            Activity activity = ActivityContext.getInstance().getCurrentActivity();
            // The page receives a map with the single entry anchorVipType to "sssvip".
            valmeDexPageJumper.openVipRecharge(activity, MapsKt.mapOf(TuplesKt.to("anchorVipType", "sssvip")));
            // This is recorded after the recharge page is opened, so confirm also stamps the
            // dismiss time, just as cancel does.
            HomeTracker.INSTANCE.setLastDialogDismissTime(System.currentTimeMillis());
            DialogAction.DialogActionListener listener = this.dialog.getListener();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
