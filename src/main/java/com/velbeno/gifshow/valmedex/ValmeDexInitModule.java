/*
 * Hooks ValmeDex setup into the app's init lifecycle. On create it registers offline options,
 * seeds the switch config from locally stored switch values, starts a remote switch fetch, resets
 * the bundle-version query time and installs the config bridge. At launch finish it registers four
 * launch tasks and then runs everything in the task list before launch initialization. On
 * foreground it fetches switches again only once the configured interval has passed since the last
 * fetch. Most steps sit behind their own PatchProxy check, so a patch can skip one step while the
 * steps after it still run.
 */
package com.velbeno.gifshow.valmedex;

import com.kwai.framework.init.InitModule;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.predownload.ValmeDexPreDownloadTask;

import com.google.gson.JsonObject;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;

import config.ConfigManager;

import offline.OfflineOptions;

import org.jetbrains.annotations.Nullable;

import app.napi.bridge.ConfigBridgeHolder;

import app.insets.BundleVersionUtils;

import actions.ActionResult;

/**
 * Init module that runs ValmeDex setup on create, at launch finish and on each return to foreground.
 * Every hook first offers the call to PatchProxy; a true result means a patch handled it and the
 * body is skipped.
 */
public final class ValmeDexInitModule extends InitModule {
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onForeground() {
        // A patch on hook "2" replaces all foreground handling, including the bundle refresh at
        // the end.
        if (PatchProxy.applyVoid(this, ValmeDexInitModule.class, "2")) {
            return;
        }
        switchsync.SwitchSyncManager switchSyncManager = switchsync.SwitchSyncManager.INSTANCE;
        Objects.requireNonNull(switchSyncManager);
        // The interval check has a separate patch hook; if that hook is patched, the refresh below
        // still runs.
        if (!PatchProxy.applyVoid(switchSyncManager, switchsync.SwitchSyncManager.class, "3")) {
            int configuredInterval = ValmeDexSwitchManager.INSTANCE.getInt("valmedex_switch_fetch_interval", 0);
            // Falls back to two minutes when no positive interval is configured
            int intervalMinutes = configuredInterval <= 0 ? 2 : configuredInterval;
            // Example: with no interval configured the limit is 2 * 60 * 1000 = 120000 ms, so a
            // last fetch 90 seconds ago (90000 ms) does not trigger a fetch, but one 150 seconds
            // ago does.
            if (System.currentTimeMillis() - switchsync.SwitchSyncManager.lastFetchTime >= intervalMinutes * 60 * 1000) {
                switchSyncManager.fetch();
            }
        }
        // Runs on every return to foreground, whether or not a fetch happened.
        BundleVersionUtils.INSTANCE.refreshBundleVersions();
    }

    @Override
    public void onLaunchFinish(@Nullable launch.LaunchEvent event) {
        if (PatchProxy.applyVoidOneRefs(event, this, ValmeDexInitModule.class, "3")) {
            return;
        }
        launchtask.LaunchTaskManager launchTaskManager = launchtask.LaunchTaskManager.INSTANCE;
        // Tasks are registered before the run loop below so they run in this pass, in the order
        // create-options cleanup, omni-create subscription, shared loader, then pre-download.
        if (!PatchProxy.applyVoid(null, launchtask.LaunchTaskManager.class, "2")) {
            if (!PatchProxy.applyVoid(null, launch.ModuleInitHolder.class, "1")) {
                launchtask.LaunchTaskManager.INSTANCE.register(new launch.ModuleInitTask());
            }
            if (!PatchProxy.applyVoid(null, app.valmedex.event2.OmniTaskCreateSubscriber.class, "1")) {
                launchtask.LaunchTaskManager.INSTANCE.register(new app.valmedex.event2.OmniTaskCreateSubscriber());
            }
            app.valmedex.customerservice.LoaderHolder sharedTaskHolder = app.valmedex.customerservice.LoaderHolder.INSTANCE;
            if (!PatchProxy.applyVoid(null, app.valmedex.customerservice.LoaderHolder.class, "1")) {
                launchtask.LaunchTaskManager.INSTANCE.register(app.valmedex.customerservice.LoaderHolder.LOADER);
            }
            // The same pre-download task instance is stored in PreDownloadTaskHolder.task and also
            // registered, so both refer to one object.
            if (!PatchProxy.applyVoid(null, download.PreDownloadTaskHolder.class, "1")) {
                ValmeDexPreDownloadTask preDownloadTask = new ValmeDexPreDownloadTask();
                download.PreDownloadTaskHolder.task = preDownloadTask;
                launchtask.LaunchTaskManager manager = launchtask.LaunchTaskManager.INSTANCE;
                Intrinsics.checkNotNull(preDownloadTask);
                manager.register(preDownloadTask);
            }
        }
        launchtask.LaunchTaskManager taskManager = launchtask.LaunchTaskManager.INSTANCE;
        Objects.requireNonNull(taskManager);
        // Iterates taskList in its own order and calls run on each task, one after another on this
        // thread.
        if (!PatchProxy.applyVoid(taskManager, launchtask.LaunchTaskManager.class, "1")) {
            Iterator<launchtask.LaunchTask> iterator = launchtask.LaunchTaskManager.taskList.iterator();
            while (iterator.hasNext()) {
                iterator.next().run();
            }
        }
        // Launch initialization starts only after every task in the list has returned from run.
        launchinit.LaunchInitializer.INSTANCE.init();
        BundleVersionUtils.INSTANCE.refreshBundleVersions();
    }

    @Override
    public void onInit() {
        if (PatchProxy.applyVoid(this, ValmeDexInitModule.class, "1")) {
            return;
        }
        startup.StartupInitializer startupInitializer = startup.StartupInitializer.INSTANCE;
        Objects.requireNonNull(startupInitializer);
        PatchProxy.applyVoid(startupInitializer, startup.StartupInitializer.class, "1");
        OfflineOptions offlineOptions = OfflineOptions.INSTANCE;
        // Each of the four offline options has its own patch guard, so one registration can be
        // patched out while the others are still registered.
        if (!PatchProxy.applyVoid(null, OfflineOptions.class, "2")) {
            if (!PatchProxy.applyVoid(null, offline.OfflineOptionRegistrar.class, "1")) {
                OfflineOptions.INSTANCE.register(new offline.DefaultOfflineOption());
            }
            if (!PatchProxy.applyVoid(null, ActionResult.class, "1")) {
                OfflineOptions.INSTANCE.register(new actions.ActionResultOption());
            }
            if (!PatchProxy.applyVoid(null, actions.ActionOptionRegistrar.class, "1")) {
                OfflineOptions.INSTANCE.register(new actions.ActionOption());
            }
            if (!PatchProxy.applyVoid(null, extraoptions.ExtraOptionRegistrar.class, "1")) {
                OfflineOptions.INSTANCE.register(new extraoptions.ExtraOption());
            }
        }
        switchsync.SwitchSyncManager switchSyncManager = switchsync.SwitchSyncManager.INSTANCE;
        Objects.requireNonNull(switchSyncManager);
        // Seeds SwitchConfigManager with locally stored switch values before the unconditional
        // remote fetch below.
        if (!PatchProxy.applyVoid(switchSyncManager, switchsync.SwitchSyncManager.class, "1")) {
            Iterable keys = ValmeDexSwitchManager.INSTANCE.getAllKeys();
            // A null key set skips the seeding completely, including the updateConfig call.
            if (keys != null) {
                JsonObject seeded = new JsonObject();
                for (String key : (Iterable<String>) keys) {
                    ValmeDexSwitchManager switchManager = ValmeDexSwitchManager.INSTANCE;
                    Objects.requireNonNull(switchManager);
                    Intrinsics.checkNotNullParameter(key, "key");
                    // Only non-null values enter the preload cache.
                    switchManager.preload(key);
                    SwitchConfigManager switchConfig = SwitchConfigManager.getInstance();
                    Object value = switchManager.readTypedValue(key);
                    Objects.requireNonNull(switchConfig);
                    if (key == null) {
                        continue;
                    }
                    // Only Boolean, Integer, Long and String values are copied. For example, a key
                    // holding a Float or a null value is preloaded but left out of the seed
                    // object.
                    if (value instanceof Boolean) {
                        boolean booleanValue = (Boolean) value;
                        seeded.addProperty(key, booleanValue);
                        continue;
                    }
                    if (value instanceof Integer) {
                        int intValue = (Integer) value;
                        seeded.addProperty(key, intValue);
                        continue;
                    }
                    if (value instanceof Long) {
                        long longValue = (Long) value;
                        seeded.addProperty(key, longValue);
                        continue;
                    }
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        seeded.addProperty(key, stringValue);
                    }
                }
                // All collected keys are applied in one call at ConfigPriority.LOW with
                // UpdateConfigMode.PARTIALLY.
                SwitchConfigManager.getInstance().updateConfig(seeded, ConfigPriority.LOW, UpdateConfigMode.PARTIALLY, null);
            }
        }
        // Unlike onForeground, this fetch does not wait for the fetch interval.
        switchsync.SwitchSyncManager.INSTANCE.fetch();
        BundleVersionUtils bundleVersionUtils = BundleVersionUtils.INSTANCE;
        Objects.requireNonNull(bundleVersionUtils);
        if (!PatchProxy.applyVoid(bundleVersionUtils, BundleVersionUtils.class, "1")) {
            // Zero is the epoch, so any elapsed time measured from this stored value is as large
            // as it can be.
            ConfigManager.INSTANCE.putLong("create_bundle_version_last_query_time", 0L);
        }
        ConfigBridgeHolder bridgeHolder = ConfigBridgeHolder.INSTANCE;
        configbridge.ValmeDexConfigBridge configBridge = new configbridge.ValmeDexConfigBridge();
        Objects.requireNonNull(bridgeHolder);
        // The bridge is created before this check, so a new instance exists even when a patch
        // takes over and the holder is left unchanged.
        if (!PatchProxy.applyVoidOneRefs(configBridge, bridgeHolder, ConfigBridgeHolder.class, "1")) {
            Intrinsics.checkNotNullParameter(configBridge, "bridge");
            ConfigBridgeHolder.bridge = configBridge;
        }
    }
}
