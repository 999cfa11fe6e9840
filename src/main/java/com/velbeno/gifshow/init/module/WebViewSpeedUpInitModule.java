/*
 * Async init module with priority 9. After launch it subscribes a ResourceInjectInfo observer to
 * SpeedUpEvent posts on the main scheduler, and applies a WebView workaround when the feature gate
 * is on. It counts as critical only while the device is not restricted.
 */
package com.velbeno.gifshow.init.module;

import android.os.Build;

import com.kwai.framework.init.TTIInitModule;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.SystemUtil;

import launch.LaunchEvent;

import schedulers.AppSchedulers;

import tasks.ResourceInjectInfo;

public class WebViewSpeedUpInitModule extends TTIInitModule {
    public static final int initFlag;

    static {
        initFlag = 0;
    }

    public final void applyWebViewWorkaround() {
        String systemValue = SystemUtil.sCachedString;
        // The workaround task is dispatched only on API 23 (Marshmallow); every other SDK level
        // skips it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            com.kwai.framework.init.InitExecutor.runTask(ClipboardListenerRegistrar.INSTANCE, "WebViewSpeedUpInitModule");
        }
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public int getPriority() {
        return 9;
    }

    @Override
    public boolean isCritical() {
        return !device.DeviceState.isRestricted();
    }

    @Override
    public void onLaunchFinish(LaunchEvent event) {
        RxBus.INSTANCE.toObservable(events.SpeedUpEvent.class).observeOn(AppSchedulers.main).subscribe(new ResourceInjectInfo(this));
        // The subscription is made before this gate check, so SpeedUpEvent handling stays active
        // even when the gate is off.
        if (!gating.FeatureGate.isEnabled()) {
            return;
        }
        applyWebViewWorkaround();
    }
}
