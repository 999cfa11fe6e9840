/*
 * Sets up the bridge holders and the service host that the KCMP runtime relies on, all within one
 * synchronous onInit. It first installs concrete implementations into five static holders: the
 * event reporter, app info, current user info, preferences and resource text. It then calls
 * AppInitializer.init, and finally builds an AppServices set of providers in initKdsSup and passes
 * it to AppHost. onDeferredInit is empty.
 */
package com.kwai.framework.kcmp.init;

import android.app.Application;

import zenladex.ActivityEventLogger;
import zenladex.AppRuntimeInfo;
import zenladex.CurrentUserInfoProvider;
import zenladex.PreferenceBridgeImpl;
import zenladex.ResourceTextProvider;

import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import app.napi.bridge.BridgeHolder;
import app.napi.bridge.EventReporter;
import app.napi.bridge.PreferenceBridgeHolder;
import app.napi.bridge.ResourceBridge;
import app.napi.bridge.DeviceInfoHolder;

import app.services.AppServices;

import ts0.AppEnvProvider;
import ts0.KwaiAppEnvProvider;
import ts0.LogServiceProvider;
import ts0.SharedPrefsServiceProvider;
import ts0.StatServiceProvider;
import ts0.SwitchServiceProvider;
import ts0.ServiceSetup;

import app.startup.AppInitializer;

import app.context.AppContextHolder;

import tq0.AppHost;

import debug.DebugFlags;

public final class KcmpInitModule extends InitModule {

    @Override
    public int getPriority() {
        // Returns priority 20, the same value the other init modules shown here return.
        return 20;
    }

    @Override
    public void onInit() {
        if (PatchProxy.applyVoid(this, KcmpInitModule.class, "1")) {
            return;
        }
        // Each holder below is a singleton whose static field is overwritten. EventReporter,
        // DeviceInfoHolder, PreferenceBridgeHolder and ResourceBridge assign their field only when
        // PatchProxy does not report the call as handled.
        EventReporter eventReporter = EventReporter.INSTANCE;
        ActivityEventLogger eventLogger = new ActivityEventLogger();
        Objects.requireNonNull(eventReporter);
        if (!PatchProxy.applyVoidOneRefs(eventLogger, eventReporter, EventReporter.class, "1")) {
            Intrinsics.checkNotNullParameter(eventLogger, "delegate");
            EventReporter.delegate = eventLogger;
        }
        BridgeHolder bridgeHolder = BridgeHolder.INSTANCE;
        AppRuntimeInfo appRuntimeInfo = new AppRuntimeInfo();
        Objects.requireNonNull(bridgeHolder);
        // Unlike the other holders, appInfoBridge is assigned directly, with no PatchProxy check.
        BridgeHolder.appInfoBridge = appRuntimeInfo;
        DeviceInfoHolder deviceInfoHolder = DeviceInfoHolder.INSTANCE;
        CurrentUserInfoProvider userInfoProvider = new CurrentUserInfoProvider();
        Objects.requireNonNull(deviceInfoHolder);
        if (!PatchProxy.applyVoidOneRefs(userInfoProvider, deviceInfoHolder, DeviceInfoHolder.class, "1")) {
            Intrinsics.checkNotNullParameter(userInfoProvider, "bridge");
            DeviceInfoHolder.bridge = userInfoProvider;
        }
        PreferenceBridgeHolder preferenceHolder = PreferenceBridgeHolder.INSTANCE;
        PreferenceBridgeImpl preferenceBridge = new PreferenceBridgeImpl();
        Objects.requireNonNull(preferenceHolder);
        if (!PatchProxy.applyVoidOneRefs(preferenceBridge, preferenceHolder, PreferenceBridgeHolder.class, "1")) {
            Intrinsics.checkNotNullParameter(preferenceBridge, "bridge");
            PreferenceBridgeHolder.bridge = preferenceBridge;
        }
        ResourceBridge resourceBridge = ResourceBridge.INSTANCE;
        ResourceTextProvider textProvider = new ResourceTextProvider();
        Objects.requireNonNull(resourceBridge);
        if (!PatchProxy.applyVoidOneRefs(textProvider, resourceBridge, ResourceBridge.class, "1")) {
            Intrinsics.checkNotNullParameter(textProvider, "delegate");
            ResourceBridge.delegate = textProvider;
        }
        // Runs only after all five holders above have been filled, so this order must stay if
        // those holders are read during initialisation.
        AppInitializer.INSTANCE.init();
        initKdsSup();
    }

    /**
     * Builds the AppServices bundle from the application context and six provider instances, then
     * initialises AppHost with it.
     */
    public final void initKdsSup() {
        if (PatchProxy.applyVoid(this, KcmpInitModule.class, "2")) {
            return;
        }
        ServiceSetup serviceSetup = ServiceSetup.INSTANCE;
        Application appContext = AppContextHolder.getAppContext();
        // Throws when AppContextHolder has no application context yet.
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
        Objects.requireNonNull(serviceSetup);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        AppServices.Builder builder = new AppServices.Builder();
        builder.setContext(appContext);
        builder.setAppEnvProvider(new AppEnvProvider());
        builder.setLogServiceProvider(new LogServiceProvider());
        builder.setSharedPrefsServiceProvider(new SharedPrefsServiceProvider());
        builder.setStatServiceProvider(new StatServiceProvider());
        builder.setSwitchServiceProvider(new SwitchServiceProvider());
        builder.setKwaiAppEnvProvider(new KwaiAppEnvProvider());
        AppServices services = builder.build();
        AppHost.INSTANCE.init(services);
        // The log line is written only when DebugFlags.level is nonzero.
        if (DebugFlags.level != 0) {
            KLogger.info("KcmpInitModule1", "initKdsSup");
        }
    }

    /**
     * There is no late work; everything happens in onInit.
     */
    @Override
    public void onDeferredInit() {
    }
}
