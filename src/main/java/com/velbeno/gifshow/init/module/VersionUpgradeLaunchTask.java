/*
 * Starts the version-upgrade push connection at most once per process, in the main process and
 * only after privacy agreement. It registers the starter's lifecycle callbacks once and builds the
 * HTTPS connect URL on the starter's host. It signs a copy of the common API parameters when the
 * configured request processor is a SignatureRequestProcessor, and picks an UpgradeChannel from
 * the device manufacturer. Finally it launches VersionUpgradeStarter$startIfNeeded$1 with a new
 * UpdateSseManager in a fresh IO coroutine scope.
 */
package com.velbeno.gifshow.init.module;

import android.os.Build;

import apiconfig.ApiClientConfig;

import com.kwai.kmp.module.update.UpdateSseManager;
import com.kwai.kmp.module.update.UpgradeChannel;

import debug.DebugFlags;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import app.context.AppContextHolder;
import env.ProcessInfo;

import httpprocessor.RequestProcessor;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;

import privacy.PrivacyChecker;

import signature.SignatureRequestProcessor;

public final class VersionUpgradeLaunchTask implements Runnable {
    public static final VersionUpgradeLaunchTask INSTANCE = new VersionUpgradeLaunchTask();

    @Override
    public final void run() {
        VersionUpgradeStarter starter = VersionUpgradeStarter.INSTANCE;
        Objects.requireNonNull(starter);
        // started flips to true before any work is done, so only the first qualifying run
        // continues and later runs return at once.
        if (ProcessInfo.isMainProcess && (PrivacyChecker.isAgreed() && VersionUpgradeStarter.started.compareAndSet(false, true))) {
            // register the lifecycle callbacks only once
            if (!VersionUpgradeStarter.lifecycleRegistered) {
                // Checked again under the starter's monitor, because another thread may have
                // registered between the first check and taking the lock.
                synchronized (starter) {
                    if (!VersionUpgradeStarter.lifecycleRegistered) {
                        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(VersionUpgradeStarter.lifecycleCallbacks);
                        VersionUpgradeStarter.lifecycleRegistered = true;
                    }
                }
            }
            String host = starter.getHost();
            ApiClientConfig.Companion config = ApiClientConfig.Companion;
            // A mutable copy, so anything added during signing stays out of the shared common
            // params.
            Map params = MapsKt.toMutableMap(config.getInstance().getCommonParams());
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(host)
                    .encodedPath("/app/notix/channel/sse-push/connect/").build();
            Request request = new Request.Builder().url(url).header("useSig3", "true").build();
            RequestProcessor processor = config.getInstance().getHttpConfig().getRequestProcessor();
            SignatureRequestProcessor signer;
            if (processor instanceof SignatureRequestProcessor) {
                signer = (SignatureRequestProcessor) processor;
            } else {
                signer = null;
            }
            if (signer != null) {
                LinkedHashMap<String, String> signParams = new LinkedHashMap<>();
                // The request serves only as input for the signature; it is never sent here.
                signer.appendSignature(request, params, signParams, null);
            }
            // Copied again, so UpdateSseManager gets its own map, separate from the one passed to
            // the signer.
            Map connectParams = MapsKt.toMutableMap(params);
            String manufacturer = Build.MANUFACTURER;
            // Locale.ROOT keeps the lowercasing independent of the device language. Example:
            // "HUAWEI" maps to HUAWEI, while "samsung", or any maker not listed, falls to GENERIC.
            String lowerManufacturer = manufacturer.toLowerCase(Locale.ROOT);
            UpgradeChannel channel;
            switch (lowerManufacturer) {
                case "huawei":
                    channel = UpgradeChannel.HUAWEI;
                    break;
                case "xiaomi":
                    channel = UpgradeChannel.XIAOMI;
                    break;
                case "oppo":
                    channel = UpgradeChannel.OPPO;
                    break;
                case "vivo":
                    channel = UpgradeChannel.VIVO;
                    break;
                case "honor":
                    channel = UpgradeChannel.HONOR;
                    break;
                default:
                    channel = UpgradeChannel.GENERIC;
                    break;
            }
            UpdateSseManager manager = new UpdateSseManager(channel, starter.getHost(), connectParams);
            if (DebugFlags.level != 0) {
                Objects.toString(channel);
                starter.getHost();
                Objects.toString(connectParams.keySet());
            }
            // The SupervisorJob keeps one failed child from cancelling the scope. The scope is
            // stored in VersionUpgradeStarter.scope, and the coroutine is dispatched at once on
            // the IO dispatcher.
            kotlinx.coroutines.BuildersKt.launch(VersionUpgradeStarter.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                    .plus(Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VersionUpgradeStarter$startIfNeeded$1(manager, null));
        }
    }
}
