/*
 * Sets up the WeaponHI SDK synchronously during application init. execute registers a WeaponN
 * callback that supplies connectivity, device id, product name and app version, and lets the SDK
 * add and remove touch, page-event and network listeners. It then applies the "w_s" switch config,
 * subscribes to its changes, calls WeaponHI.init with the current privacy agreement, and submits
 * WeaponInitTask. Foreground and background changes are forwarded to WeaponHI.t, each with a fixed
 * code.
 */
package com.velbeno.gifshow.init.module;

import android.view.MotionEvent;

import com.kuaishou.weapon.i.WeaponAP;
import com.kuaishou.weapon.i.WeaponDP;
import com.kuaishou.weapon.i.WeaponHI;
import com.kuaishou.weapon.i.WeaponN;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.init.ApplicationInitModule;
import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.log.LogManager;
import utils.NetworkUtils;

import app.context.AppContextHolder;

import java.util.Objects;

import moduletask.PageNameEventTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import privacy.PrivacyChecker;

import app.log.report.PageEventListener;

import service.ServiceLocator;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import touch.TouchEventDispatcher;

public class WeaponSdkInitModule extends ApplicationInitModule {
    public static final int NO_FLAG = 0;
    public NetworkUtils.OnNetworkChangedListener networkListener;
    public static long pollIntervalMillis;
    public static long maxWaitMillis;
    /**
     * While it is registered by rs, every touch event from the dispatcher is passed to
     * WeaponHI.setM; us removes it.
     */
    public TouchEventDispatcher.TouchEventListener foregroundListener = new TouchEventDispatcher.TouchEventListener() {
        @Override
        public void onTouchEvent(androidx.fragment.app.FragmentActivity activity, MotionEvent motionEvent) {
            WeaponHI.setM(motionEvent);
        }
    };
    /**
     * Only page events with what == 1 are handled; each one submits a PageNameEventTask for the
     * page string on AsyncExecutor.
     */
    public PageEventListener taskListener = new PageEventListener() {
        @Override
        public void onPageEvent(String str, int what, String message) {
            if (1 == what) {
                AsyncExecutor.submit(new PageNameEventTask(str));
            }
        }
    };

    public WeaponSdkInitModule() {
    }

    @Override
    public void onBackground() {
        WeaponHI.t(115);
    }

    @Override
    public void onForeground() {
        WeaponHI.t(104);
    }

    @Override
    public void execute() {
        // The empty methods leave those SDK notifications unhandled, and h always answers false.
        WeaponHI.rc(new WeaponN() {
            @Override
            public void a(boolean isStart, String url, WeaponAP api) {
            }

            @Override
            public void l(String schema, String url, String errorMessage) {
            }

            @Override
            public void sFLg(boolean success) {
            }

            @Override
            public void sFUd(boolean status) {
            }

            @Override
            public void ssd(String trackID) {
            }

            @Override
            public void d(String key, String protoId, WeaponDP protocolStage) {
            }

            @Override
            public boolean h() {
                return false;
            }

            @Override
            public boolean c() {
                return NetworkUtils.isConnected();
            }

            @Override
            public String d() {
                return AppContextHolder.deviceId;
            }

            @Override
            public String k() {
                return AppContextHolder.productName;
            }

            @Override
            public String v() {
                return AppContextHolder.appVersion;
            }

            @Override
            public void rsl() {
            }

            // Read fresh on each call, defaulting to true when the switch has no value; it gates
            // both ars and aus.
            boolean isPageNameSwitchOn() {
                return SwitchConfigManager.getInstance().getBooleanValue("LaunchRegisterPageNameSwitch", true);
            }

            @Override
            public void rs() {
                TouchEventDispatcher.getInstance().addTouchListener(foregroundListener);
            }

            @Override
            public void us() {
                TouchEventDispatcher.getInstance().removeTouchListener(foregroundListener);
            }

            @Override
            public void ars() {
                if (isPageNameSwitchOn()) {
                    ((LogManager) ServiceLocator.get(1261527171)).registerPageEventListener(taskListener);
                }
            }

            @Override
            public void aus() {
                if (isPageNameSwitchOn()) {
                    ((LogManager) ServiceLocator.get(1261527171)).unregisterPageEventListener(taskListener);
                }
            }

            @Override
            public void r() {
                // networkListener doubles as the registered flag. r adds the shared
                // WeaponNetworkListener only when none is set, and u removes it and clears the
                // field, so repeated r or u calls have no further effect.
                if (networkListener == null) {
                    networkListener = WeaponNetworkListener.INSTANCE;
                    NetworkUtils.addNetworkListener(networkListener);
                }
            }

            @Override
            public void u() {
                if (networkListener != null) {
                    NetworkUtils.removeNetworkListener(networkListener);
                    networkListener = null;
                }
            }
        });
        JsonElement conf;
        try {
            // The "w_s" config arrives as a Gson JsonObject and is handed on as an org.json
            // JSONObject through a string round trip. A missing value skips this step, and any
            // exception is ignored, so init continues without the config.
            conf = (JsonObject) SwitchConfigManager.getInstance().getValue("w_s", JsonObject.class, null);
            if (conf != null) {
                WeaponHI.setC(new JSONObject(conf.toString()));
            }
        } catch (Exception e) {
        }
        Objects.requireNonNull(SwitchConfigManager.getInstance());
        // Later changes to "w_s" are delivered to WeaponConfigListener.
        SwitchConfigManager.getInstance().addListener("w_s", WeaponConfigListener.INSTANCE);
        // The privacy flag is read at this moment, and pollIntervalMillis and maxWaitMillis are
        // the static fields as they stand when execute runs.
        WeaponHI.init(AppContextHolder.getApplication().getApplicationContext(), "YOUR_WEAPON_APP_ID", "YOUR_WEAPON_APP_KEY",
                PrivacyChecker.isAgreed(), pollIntervalMillis, maxWaitMillis, 0);
        // Further SDK setup runs as WeaponInitTask on InitExecutor, with its flag set to true.
        InitExecutor.submitTaskWithFlag(WeaponInitTask.INSTANCE, "WeaponInitModule", true);
    }

    @Override
    public boolean isSyncInit() {
        return true;
    }

    @Override
    public int getPriority() {
        return 25;
    }
}
