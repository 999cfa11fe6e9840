/*
 * Runnable that holds one media-pick request and, when run, either calls selectWithPermission
 * directly or goes through showRationaleDialog, depending on RuntimeFlags.isEnabled(). Both paths
 * get the same five constructor values unchanged.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import bridgehelpers.ClickDelegate;

import flags.RuntimeFlags;

import mediaparams.SelectMediaParams;

public final class CheckAndSelectRunnable implements Runnable {
    public final Activity activity;
    public final int type;
    public final SelectMediaParams options;
    public final SelectVideoFun.SelectCallback callBack;
    public final boolean isAndroid13OrLater;

    public CheckAndSelectRunnable(Activity activity, int type, SelectMediaParams options, SelectVideoFun.SelectCallback callBack, boolean isAndroid13OrLater) {
        this.activity = activity;
        this.type = type;
        this.options = options;
        this.callBack = callBack;
        this.isAndroid13OrLater = isAndroid13OrLater;
    }

    @Override
    public final void run() {
        // Any exception from either path is caught and printed, so run never throws back to
        // whatever posted this runnable.
        try {
            if (RuntimeFlags.isEnabled()) {
                SelectVideoFun.INSTANCE.selectWithPermission(activity, type, options, callBack, isAndroid13OrLater);
            } else {
                // ClickDelegate is built from the same five values the direct path uses.
                SelectVideoFun.INSTANCE.showRationaleDialog(activity, new ClickDelegate(activity, type, options, callBack, isAndroid13OrLater));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
