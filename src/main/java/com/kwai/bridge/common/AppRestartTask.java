package com.kwai.bridge.common;

import android.content.Intent;
import android.os.Process;

import app.context.AppContextHolder;

public final class AppRestartTask implements Runnable {
    public static final AppRestartTask INSTANCE = new AppRestartTask();

    @Override
    public final void run() {
        boolean enableBizExtraReport = ValmeDexBridgeHandler.enableBizExtraReport;

        // Relaunches the app's own package's launch activity as a fresh task, then kills this process
        // so the app starts from scratch.
        Intent launchIntent = AppContextHolder.getAppContext().getPackageManager()
                .getLaunchIntentForPackage(AppContextHolder.getAppContext().getPackageName());

        Intent restartIntent = Intent.makeRestartActivityTask(launchIntent != null ?
                launchIntent.getComponent() : null);
        AppContextHolder.getAppContext().startActivity(restartIntent);
        // Must come after startActivity, because nothing runs in this process once it is killed.
        Process.killProcess(Process.myPid());
    }
}
