/*
 * For each sub-business name it receives, decides whether the locally stored client config is out
 * of date against the version info kept in app settings. If it is, fetches a newer config over
 * that sub-business's signal channel, applies and stores it, and reports the outcome to
 * SubBizSyncState. After that check, whether or not a fetch happened or parsed, it marks the
 * sub-business as synced, queues a ConfigUpdateTask and posts a ConfigReadyEvent. MessageSDKClient
 * drives it through doOnEach, so only onNext does work and the terminal and subscription callbacks
 * do nothing.
 */
package com.kwai.imsdk.internal.client;

import android.content.SharedPreferences;

import app.AppEnv;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.callback.KwaiIMException;
import com.kwai.imsdk.internal.KwaiIMManagerInternal;

import event.ConfigReadyEvent;

import executor.TaskDispatcher;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Objects;

import logging.KLogger;
import logging.LogSpan;

import manager.ConfigUpdateTask;

import org.greenrobot.eventbus.EventBus;

import app.net.PacketData;

import proto.ImBasic;

import stat.SubBizSyncState;

import utils.NetworkUtils;
import utils.TimeUtils;

public class ClientConfigSyncObserver implements Observer<String> {
    /**
     * Used only to prefix the start-of-sync log line.
     */
    public final LogSpan trace;

    public ClientConfigSyncObserver(LogSpan logSpan) {
        this.trace = logSpan;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Runs on the thread that emits the item, the io scheduler in MessageSDKClient, and blocks it
     * because the config request uses sendSync.
     */
    @Override
    public void onNext(String str) {
        KLogger.info(this.trace.format("start sync initConfig") + " subBiz = " + str);
        // JSON text holding the server-side config version info; it feeds both needUpdateConfig
        // and the ConfigUpdateTask queued at the end.
        String configVersionInfo = AppEnv.INSTANCE.getString("imcConfigVersionInfo");
        StringBuilder sb = new StringBuilder();
        sb.append("clientConfigVersion:");
        sb.append(configVersionInfo);
        KLogger.debug("MessageSDKClient", sb.toString());
        MessageSDKClient instance = MessageSDKClient.getInstance(str);
        // Loads the stored config, or the built-in defaults, into the client first, so a skipped
        // or failed fetch still leaves a usable config in place.
        instance.loadClientConfig();
        SharedPreferences configPreferences = instance.getConfigPreferences();
        Locale locale = Locale.US;
        // Both keys are suffixed with the client tag and are written together by saveClientConfig;
        // a missing key reads as 0.
        int sdkVersion = configPreferences.getInt(String.format(locale, "client_config_sdk_version_%s", instance.clientTag), 0);
        int localVersion = configPreferences.getInt(String.format(locale, "client_config_version_%s", instance.clientTag), 0);
        // a config stored by an older SDK is always refetched
        if (12021000 > sdkVersion) {
            // With 0 as the local version, any positive server version passes the version check in
            // needUpdateConfig, and the request asks from version 0.
            localVersion = 0;
        }
        // The key picks which entry under the JSON's "config" object holds the per-sub-business
        // version map.
        if (instance.needUpdateConfig(configVersionInfo, localVersion, "imcClientConfigVersionInfo")) {
            long startTime = TimeUtils.now();
            String subBiz = instance.clientTag;
            PacketData packetData = null;
            // When offline, packetData stays null and the error branch below reports code -1.
            if (NetworkUtils.isConnected()) {
                ImBasic.ClientConfigGetRequest request = new ImBasic.ClientConfigGetRequest();
                request.version = localVersion;
                PacketData requestPacket = new PacketData();
                requestPacket.setCommand("Basic.ClientConfigGet");
                requestPacket.setData(MessageNano.toByteArray(request));
                packetData = KwaiSignalManager.getInstance(subBiz).sendSync(requestPacket.getCommand(), requestPacket.getData());
            }
            if (packetData != null) {
                try {
                    byte[] data = packetData.getData();
                    ImBasic.ClientConfigGetResponse response = MessageNano.mergeFrom(new ImBasic.ClientConfigGetResponse(), data);
                    // Only a strictly newer version is applied; for example, local 5 with response
                    // 5 is reported as unchanged with status 0.
                    if (response.version > localVersion) {
                        ImBasic.ClientConfig clientConfig = response.clientConfig;
                        if (clientConfig != null) {
                            // Applying before saving switches the in-memory config and
                            // ClientConfigStore at once; the save also writes the 12021000 SDK
                            // marker, so the next start passes the older-SDK check.
                            instance.setClientConfig(clientConfig);
                            instance.saveClientConfig(instance.getConfigPreferences(), response.clientConfig, response.version);
                            KLogger.i("MessageSDKClient", "updateLocalClientConfig in version update oldVersion: " + localVersion + " newVersion: " + response.version + " sdkVersion: 12021000 subBiz: " + instance.clientTag);
                            // Status 1 marks an applied update; the other branches report 0 for no
                            // change.
                            SubBizSyncState.getInstance(instance.clientTag).reportConfigSync(response.version, 1, startTime);
                        } else {
                            // A newer version with no config body is treated as unchanged and
                            // nothing is stored.
                            SubBizSyncState.getInstance(instance.clientTag).reportConfigSync(response.version, 0, startTime);
                            KLogger.i("MessageSDKClient", "getClientConfigWithResponseCommand version not change");
                        }
                    } else {
                        SubBizSyncState.getInstance(instance.clientTag).reportConfigSync(response.version, 0, startTime);
                        KLogger.i("MessageSDKClient", "getClientConfigWithResponseCommand version not change");
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    KLogger.e("MessageSDKClient", "getClientConfigWithResponseCommand InvalidProtocolBufferNanoException", e);
                    SubBizSyncState.getInstance(instance.clientTag).reportConfigSyncError(e);
                }
            } else {
                KLogger.d("MessageSDKClient", "fetch clientConfig response is null");
                SubBizSyncState.getInstance(instance.clientTag).reportConfigSyncError(new KwaiIMException(-1, "sync client config get null"));
            }
        }
        // The name is normalised the same way UnsyncedSubBizFilter checks it, so this sub-business
        // is skipped on later triggers, even when the fetch failed.
        MessageSDKClient.syncedSubBizSet.add(BizDispatcher.getStringOrMain(str));
        KwaiIMManagerInternal manager = KwaiIMManagerInternal.getInstance(str);
        // Throws if there is no manager, in which case neither the task nor the event below
        // happens.
        Objects.requireNonNull(manager);
        long now = TimeUtils.now();
        TaskDispatcher.execute(new ConfigUpdateTask(manager, configVersionInfo, now));
        EventBus.getDefault().post(new ConfigReadyEvent());
    }

}
