/*
 * Per-sub-business IM client, obtained through DISPATCHER by biz name, that keeps the client
 * config in memory, in ClientConfigStore and as JSON in the "imsdk_config" preferences.
 * loadClientConfig reads the stored JSON or builds defaults, and setClientConfig mirrors the
 * config and its command ids into ClientConfigStore. saveClientConfig persists the config with its
 * version, and needUpdateConfig combines server version info with a time-based staggered rollout
 * to decide whether to refetch. Static sets track mounted and already-synced sub-businesses.
 * sendAvailableListener uses them to start config sync, session listener registration, session
 * sync and a weekly stats fetch. The client also fetches batch online times, split into requests
 * of at most 50 ids, and runs retry pipelines in syncGroupAndSessionInfo.
 */
package com.kwai.imsdk.internal.client;

import account.CurrentUser;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.AppEnv;
import app.ContextProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.util.CollectionUtils;

import common.ImCommon;

import prefs.EditorCompat;
import compat.PreferenceCompat;

import config.ClientConfigStore;
import config.ConfigManager;

import app.im.BaseGroupClient;
import app.im.ConnectionListener;
import app.im.ConversationChangeListener;
import core.SdkConfig;

import executor.TaskDispatcher;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import listener.SendAvailableListener;

import logging.KLogger;
import logging.LogSpan;

import message.PendingMessageDao;

import model.ConfigVersionInfo;

import org.json.JSONObject;

import app.net.PacketData;

import app.util2.PreferenceHelper;

import profile.ImProfile;

import proto.ImBasic;

import app.onlinestatus.DeviceListResult;

import retry.MarkReadRetryMapper;
import retry.MarkReadRetrySource;
import retry.RetryDeleteMapper;
import retry.RetryManager;

import scheduler.ExecutorHolder;
import scheduler.SyncStatusHelper;

import stat.SubBizSyncState;
import stat.SyncFetchTask;

import state.SyncConditionChecker;

import sync.DeleteErrorFallback;
import sync.MarkReadErrorFallback;
import sync.MarkReadFlatErrorFallback;
import sync.RegisterSyncSessionMapper;
import sync.SyncCompleteAction;
import sync.SyncErrorConsumer;
import sync.SyncResultConsumer;
import sync.SyncSessionConsumer;
import sync.SyncSessionFilter;
import sync.SyncThrowableConsumer;
import sync.ZipErrorFallback;

import util.StringUtils2;

import utils.NetworkUtils;
import utils.TimeUtils;

public class MessageSDKClient extends BaseGroupClient {

    public static Disposable disposable;
    /**
     * SyncUserGroupConsumer notifies these after a user-group sync; the copy-on-write set lets
     * that loop run while listeners are added or removed.
     */
    public static CopyOnWriteArraySet<ConnectionListener> listeners;
    public static String tag;
    public static volatile boolean syncing;
    public boolean configLoaded;
    /**
     * Stays null until loadClientConfig or setClientConfig runs; getSampleRate reads it directly
     * and does not trigger a load.
     */
    public ImBasic.ClientConfig clientConfig;

    static {
        listeners = new CopyOnWriteArraySet<>();
        tag = "";
        syncing = false;
    }

    public MessageSDKClient(String str) {
        super(str);
        this.configLoaded = false;
    }

    public static MessageSDKClient getDefault() {
        return getInstance(null);
    }

    /**
     * After the lazy load this is non-null, because loadClientConfig falls back to defaults when
     * nothing usable is stored.
     */
    @NonNull
    public ImBasic.ClientConfig getClientConfig() {
        if (this.clientConfig == null) {
            loadClientConfig();
        }
        return this.clientConfig;
    }

    /**
     * Returns 1.0 until a config with a sample section has been set, unlike getClientConfig, which
     * loads on demand.
     */
    public float getSampleRate() {
        ImBasic.ClientConfig config = this.clientConfig;
        if (config != null) {
            ImBasic.SampleConfig sampleConfig = config.sampleConfig;
            if (sampleConfig != null) {
                return (float) sampleConfig.sampleRate;
            }
        }
        return 1.0f;
    }

    /**
     * One preferences file is shared by every sub-business; each key carries the client tag as a
     * suffix to keep them apart.
     */
    public final SharedPreferences getConfigPreferences() {
        return PreferenceHelper.getPreferences(ContextProvider.getInstance().getContext(), "imsdk_config", 0);
    }

    /**
     * Reads the JSON stored under client_config_<tag> with Gson; an empty value or any parse
     * exception is logged and replaced by the defaults below.
     */
    public final void loadClientConfig() {
        ImBasic.ClientConfig config;
        SharedPreferences configPreferences = getConfigPreferences();
        String string = configPreferences.getString(String.format(Locale.US, "client_config_%s", this.clientTag), "");
        if (TextUtils.isEmpty(string)) {
            KLogger.d("MessageSDKClient", "getLocalClientConfig newClientConfigStr is empty");
            config = null;
        } else {
            try {
                config = (ImBasic.ClientConfig) GsonUtil.fromJson(string, ImBasic.ClientConfig.class);
            } catch (Exception e) {
                KLogger.e("MessageSDKClient", "getLocalClientConfig failed", e);
                config = null;
            }
        }
        // no usable stored config: fall back to the built-in defaults
        if (config == null) {
            config = new ImBasic.ClientConfig();
            config.mode = 0;
            config.intervalSeconds = 180;
            config.retryConfig = new ImBasic.RetryConfig();
            config.retryConfig.maxRetryCount = 3;
            config.retryCount = 3;
            config.extraConfig = null;
            config.flags = 0;
            config.options = null;
            config.switches = 0;
            config.maxFileSize = 10485760;
            config.sampleConfig = new ImBasic.SampleConfig();
            config.sampleConfig.sampleRate = 1.0d;
            config.sampleConfig.secondarySampleRate = 1.0d;
            config.lowSampleRate = 1.0E-4f;
            config.sampleConfig.minDelay = 10000;
            config.sampleConfig.maxDelay = 60000;
            config.subBizConfig = new ImBasic.SubBizConfig();
            config.subBizConfig.type = 0;
            config.subBizConfig.subBiz = BizDispatcher.getStringOrMain(null);
            config.pageSize = 100;
            config.batchSize = 20;
            config.syncBatchSize = 20;
            config.cacheSeconds = 7200;
            config.maxConcurrent = 10;
            config.timeoutMillis = 20000;
            config.expireSeconds = 172800L;
            config.maxCount = 50;
            config.extension = new ImBasic.ExtensionConfig();
            config.syncIntervalSeconds = 60;
            config.minSyncCount = 10;
        }
        // Defaults also go through setClientConfig, so ClientConfigStore and its command id list
        // are refreshed in every case.
        setClientConfig(config);
    }

    /**
     * Delegates to DISPATCHER, whose create method builds a new client for the given biz name;
     * getDefault passes null.
     */
    public static MessageSDKClient getInstance(String str) {
        return DISPATCHER.get(str);
    }

    /**
     * Keeps only ids that are non-blank and all digits, parsed as longs; a digit string too large
     * for a long throws NumberFormatException and is logged and skipped. For example, ["12", "a1",
     * " ", null] yields one user with uid 12. With no valid ids, it returns a packet with error
     * 1004 without sending anything. When offline, it returns null. Otherwise it sends one
     * synchronous request on this client's channel.
     */
    public final PacketData fetchOnlineTimes(List<String> list) {
        PacketData result;
        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            if (str != null && !TextUtils.isEmpty(str.trim()) && TextUtils.isDigitsOnly(str)) {
                try {
                    ImCommon.User user = new ImCommon.User();
                    user.uid = Long.parseLong(str);
                    // The app id comes from the default signal manager's client info, while the
                    // request goes out on the manager for this client's tag.
                    user.appId = KwaiSignalManager.getInstance().getClientInfo().getAppId();
                    arrayList.add(user);
                } catch (NumberFormatException e) {
                    KLogger.exception(e);
                }
            }
        }
        if (CollectionUtils.isEmpty(arrayList)) {
            PacketData packetData = new PacketData();
            packetData.setErrorCode(1004);
            return packetData;
        }
        if (!NetworkUtils.isConnected()) {
            result = null;
        } else {
            ImProfile.BatchOnlineTimeRequest request = new ImProfile.BatchOnlineTimeRequest();
            request.users = (ImCommon.User[]) arrayList.toArray(new ImCommon.User[arrayList.size()]);
            PacketData requestPacket = new PacketData();
            requestPacket.setCommand("Profile.BatchOnlineTime");
            requestPacket.setData(MessageNano.toByteArray(request));
            result = KwaiSignalManager.getInstance(this.clientTag).sendSync(requestPacket.getCommand(), requestPacket.getData());
        }
        return result;
    }

    /**
     * Synchronized so concurrent calls cannot interleave the clear and the refill of the shared
     * commandIds list. A null or empty id array leaves the list empty, and a null config is stored
     * as-is while the old ids are kept.
     */
    public final synchronized void setClientConfig(@NonNull ImBasic.ClientConfig config) {
        this.clientConfig = config;
        ClientConfigStore instance = ClientConfigStore.getInstance(this.clientTag);
        instance.config = config;
        if (config != null) {
            instance.commandIds.clear();
            int[] commandIds = config.commandIds;
            if (commandIds != null && commandIds.length != 0) {
                List<Integer> list = instance.commandIds;
                ArrayList arrayList = new ArrayList();
                if (commandIds != null) {
                    for (int id : commandIds) {
                        arrayList.add(Integer.valueOf(id));
                    }
                }
                list.addAll(arrayList);
            }
        }
    }

    /**
     * Writes the config JSON, the server version and the 12021000 SDK marker in one editor commit,
     * so ClientConfigSyncObserver always reads them back as a consistent set.
     */
    public final void saveClientConfig(SharedPreferences sharedPreferences, ImBasic.ClientConfig config, int version) {
        EditorCompat.apply(sharedPreferences.edit().putString(String.format(Locale.US, "client_config_%s", this.clientTag), GsonUtil.toJson(config)).putInt(String.format(Locale.US, "client_config_version_%s", this.clientTag), version).putInt(String.format(Locale.US, "client_config_sdk_version_%s", this.clientTag), 12021000));
    }

    /**
     * Builds three retry streams for one sub-business: deleting pending messages stored in state
     * 2, retrying pending tasks, and marking conversations as read. Each stream has its own
     * onErrorReturn, so a failure becomes a fallback item instead of ending the zip. zip combines
     * them with SyncResultZipper in lockstep, so it emits only as many results as the shortest
     * stream. The work is subscribed on mainScheduler, mapped through AlbumMediaFilter, and the
     * result or error is handed to the two consumers.
     */
    @SuppressLint({"CheckResult"})
    public static void syncGroupAndSessionInfo(String str) {
        LogSpan logSpan = new LogSpan("MessageSDKClient#syncGroupAndSessionInfo");
        String stringOrMain = BizDispatcher.getStringOrMain(str);
        RetryManager deleteRetryManager = RetryManager.getInstance(stringOrMain);
        // Throws before anything is subscribed if there is no retry manager for this sub-business.
        Objects.requireNonNull(deleteRetryManager);
        long deleteStartTime = TimeUtils.now();
        LogSpan deleteSpan = new LogSpan("KwaiIMRetryManager#retryDeletingMessages");
        Observable deleteObservable = PendingMessageDao.getInstance(deleteRetryManager.subBiz).queryByState(2)
                .flatMap(new RetryDeleteMapper(deleteRetryManager, deleteSpan, deleteStartTime))
                .onErrorReturn(new DeleteErrorFallback(logSpan));
        Observable retryObservable = RetryManager.getInstance(stringOrMain).retryPendingTasks()
                .onErrorReturn(new MarkReadErrorFallback(logSpan));
        RetryManager markReadRetryManager = RetryManager.getInstance(stringOrMain);
        Objects.requireNonNull(markReadRetryManager);
        long markReadStartTime = TimeUtils.now();
        LogSpan markReadSpan = new LogSpan("KwaiIMRetryManager#retryMarkingConversationAsRead");
        // The mark-read stream is created lazily from MarkReadRetrySource and expanded by
        // MarkReadRetryMapper with the start time taken just above.
        Observable.zip(
                deleteObservable,
                retryObservable,
                Observable.create(new MarkReadRetrySource(markReadRetryManager, markReadSpan))
                        .flatMap(new MarkReadRetryMapper(markReadRetryManager, markReadSpan, markReadStartTime))
                        .onErrorReturn(new MarkReadFlatErrorFallback(logSpan)),
                SyncResultZipper.INSTANCE)
                .onErrorReturn(new ZipErrorFallback(logSpan))
                .subscribeOn(ExecutorHolder.mainScheduler)
                .map(new AlbumMediaFilter(stringOrMain))
                .subscribe(new SyncResultConsumer(logSpan), new SyncThrowableConsumer(logSpan));
    }

    /**
     * Up to 50 ids are sent as one request and its own error code is returned, or 1007 when the
     * packet is null (offline). A response that fails to parse is logged and still returns 0 with
     * whatever entries were read before the failure. Larger lists are split into chunks of 50; the
     * result is 0 if any chunk succeeded and 1007 otherwise, and only successful chunks contribute
     * entries.
     */
    public DeviceListResult fetchOnlineTimesInChunks(List<String> list) {
        int errorCode = 1007;
        if (list.size() <= 50) {
            PacketData packetData = fetchOnlineTimes(list);
            if (packetData != null && packetData.getData() != null && packetData.getErrorCode() == 0) {
                ArrayList<ImProfile.UserOnlineTime> onlineTimes = new ArrayList<>();
                try {
                    for (ImProfile.UserOnlineTime onlineTime : ImProfile.BatchOnlineTimeResponse.parseFrom(packetData.getData()).onlineTimes) {
                        if (onlineTime != null) {
                            onlineTimes.add(onlineTime);
                        }
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    KLogger.exception(e);
                }
                return new DeviceListResult(0, onlineTimes);
            }
            return new DeviceListResult(packetData != null ? packetData.getErrorCode() : errorCode, null);
        }
        // split the ids into chunks of at most 50
        ArrayList chunks = new ArrayList();
        if (!CollectionUtils.isEmpty(list) && list.size() > 50) {
            List chunk = new ArrayList();
            // Each index divisible by 50 starts a new chunk and closes the previous one; the last
            // chunk is added after the loop. For example, 120 ids give chunks 0–49, 50–99 and
            // 100–119.
            for (int index = 0; index < list.size(); index++) {
                if (index % 50 == 0) {
                    if (index != 0) {
                        chunks.add(chunk);
                    }
                    chunk = new ArrayList();
                }
                chunk.add(list.get(index));
            }
            if (!chunk.isEmpty()) {
                chunks.add(chunk);
            }
        } else {
            chunks.add(list);
        }
        ArrayList<ImProfile.UserOnlineTime> onlineTimes = new ArrayList<>();
        for (List chunk : (ArrayList<List>) chunks) {
            PacketData packetData = fetchOnlineTimes(chunk);
            if (packetData != null && packetData.getData() != null && packetData.getErrorCode() == 0) {
                try {
                    for (ImProfile.UserOnlineTime onlineTime : ImProfile.BatchOnlineTimeResponse.parseFrom(packetData.getData()).onlineTimes) {
                        if (onlineTime != null) {
                            onlineTimes.add(onlineTime);
                        }
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    KLogger.exception(e);
                }
                // A single successful chunk is enough for an overall 0, even if other chunks
                // failed.
                errorCode = 0;
            }
        }
        return new DeviceListResult(errorCode, onlineTimes);
    }

    /**
     * Returns true, meaning fetch, whenever it cannot decide: the optimisation is off, the JSON is
     * empty, the map does not parse, or no entry is found. The server version must be above
     * localVersion; after that a rollout window decides. A negative duration always hits, and a
     * duration of 0 hits once validTime has passed. A positive duration hits with probability
     * (minutes since validTime) / duration.
     */
    public boolean needUpdateConfig(String configJson, int localVersion, String configKey) {
        SdkConfig sdkConfig = ConfigManager.getInstance().config;
        if (sdkConfig == null || !sdkConfig.enableSyncConfigOptimize) {
            KLogger.i("MessageSDKClient", "needUpdateConfig enableSyncConfigOptimize is false");
            return true;
        } else if (TextUtils.isEmpty(configJson)) {
            KLogger.d("MessageSDKClient", "needUpdateConfig config is empty");
            return true;
        } else {
            HashMap<String, ConfigVersionInfo> hashMap = null;
            try {
                // The value under the key is itself JSON text, parsed into a map from biz name to
                // ConfigVersionInfo.
                String string = new JSONObject(configJson).getJSONObject("config").getString(configKey);
                hashMap = (HashMap) new Gson().fromJson(string, new TypeToken<HashMap<String, ConfigVersionInfo>>() {

                }.getType());
            } catch (Exception e) {
                KLogger.e("MessageSDKClient", "needUpdateConfig parse ConfigVersionInfo failed ", e);
            }
            if (hashMap == null) {
                KLogger.d("MessageSDKClient", "needUpdateConfig configVersionInfoMap is null");
                return true;
            }
            // Entry "0" is the default; a non-main sub-business uses its own entry when one
            // exists.
            ConfigVersionInfo versionInfo = hashMap.get("0");
            if (!BizDispatcher.isMainBiz(this.clientTag) && hashMap.get(this.clientTag) != null) {
                versionInfo = hashMap.get(this.clientTag);
            }
            if (versionInfo == null) {
                KLogger.d("MessageSDKClient", "needUpdateConfig configVersionInfo is null");
                return true;
            }
            KLogger.i("MessageSDKClient", String.format(Locale.US, "needUpdateConfig localVersion= %d, serverVersion= %d, validTime= %d, duration = %d", new Object[]{Integer.valueOf(localVersion), Integer.valueOf(versionInfo.mVersion), Long.valueOf(versionInfo.getValidTime()), Integer.valueOf(versionInfo.getDuration())}));
            if (versionInfo.mVersion <= localVersion) {
                return false;
            }
            boolean hit = false;
            // validTime is compared with wall-clock milliseconds; before that time elapsed is
            // negative, and a positive duration never hits.
            long elapsed = System.currentTimeMillis() - versionInfo.getValidTime();
            if (versionInfo.getDuration() >= 0) {
                if (versionInfo.getDuration() == 0) {
                    if (elapsed > 0) {
                        hit = true;
                    }
                } else if (elapsed >= 0) {
                    // the update probability grows linearly over the duration (in minutes)
                    double nextDouble = new Random().nextDouble();
                    // For example, a duration of 60 and 30 minutes elapsed give a hitPercent of
                    // 0.5, about a one-in-two chance; from 60 minutes on, hitPercent is at least 1
                    // and nextDouble is always below it.
                    double hitPercent = elapsed * 1.0 / 1000.0 / 60.0 / versionInfo.getDuration();
                    KLogger.debug("MessageSDKClient", "isHitConfigUpdate random = " + nextDouble + " hitPercent = " + hitPercent);
                    if (nextDouble < hitPercent) {
                        hit = true;
                    }
                }
            } else {
                hit = true;
            }
            if (hit) {
                KLogger.i("MessageSDKClient", "needUpdateConfig hit subBiz = " + this.clientTag);
                return true;
            }
            return false;
        }
    }

    public static final BizDispatcher<MessageSDKClient> DISPATCHER =
            new BizDispatcher<MessageSDKClient>() {
                @Override
                public MessageSDKClient create(String biz) {
                    return new MessageSDKClient(biz);
                }
            };

    /**
     * The sub-businesses that sendAvailableListener iterates; copy-on-write iteration sees a
     * snapshot, so each pipeline works on a stable list.
     */
    public static final Set<String> sMountSubBizSet =
            new CopyOnWriteArraySet<>();

    /**
     * Holds main-normalised names added by ClientConfigSyncObserver and checked by
     * UnsyncedSubBizFilter, so config sync runs at most once per sub-business while it stays in
     * the set.
     */
    public static final Set<String> syncedSubBizSet =
            Collections.synchronizedSet(new HashSet<String>());

    public static Map<String, ConversationChangeListener> subBizSessions =
            new ConcurrentHashMap<>();

    /**
     * Reacts to changes in send availability; the heavy work runs only when sending becomes
     * available and any required sync condition holds.
     */
    public static final SendAvailableListener sendAvailableListener =
            new SendAvailableListener() {
                @Override
                public void onSendAvailableStateChanged(boolean available) {
                    KLogger.d("MessageSDKClient", "start onSendAvailableStateChanged : " + available);
                    // All the work is handed to mainScheduler instead of running on the notifying
                    // thread.
                    ExecutorHolder.mainScheduler.scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            SdkConfig sdkConfig = ConfigManager.getInstance().config;
                            boolean requireSyncCondition = sdkConfig != null && sdkConfig.enableSyncCondition;
                            if (available && (!requireSyncCondition || SyncConditionChecker.getInstance().isSatisfied())) {
                                TaskDispatcher.execute(PreSyncTask.INSTANCE);
                                LogSpan logSpan = new LogSpan("MessageSDKClient#handleSyncClientConfig");
                                Set<String> set = MessageSDKClient.sMountSubBizSet;
                                KLogger.log(logSpan.getName() + " sMountSubBizSet: " + set);
                                Scheduler ioScheduler = ExecutorHolder.ioScheduler;
                                // Each mounted sub-business that is not yet synced, checked while
                                // the connection state is 2, runs through ClientConfigSyncObserver
                                // via doOnEach on the io scheduler. The item consumer does
                                // nothing; errors and completion go to SyncErrorConsumer and
                                // SyncCompleteAction.
                                Observable
                                        .fromIterable(set)
                                        .filter(new UnsyncedSubBizFilter())
                                        .doOnEach(new ClientConfigSyncObserver(logSpan))
                                        .subscribeOn(ioScheduler)
                                        .subscribe(Functions.emptyConsumer(), new SyncErrorConsumer(logSpan), new SyncCompleteAction(logSpan));

                                // This cold observable is subscribed twice below, and each
                                // subscription iterates the set independently.
                                Observable<String> mountSubBizObservable = Observable.fromIterable(set);
                                KLogger.log("handleSyncSession began");
                                LogSpan registerSpan = new LogSpan("MessageSDKClient#registerSyncSessionListeners");
                                mountSubBizObservable
                                        .map(new RegisterSyncSessionMapper(registerSpan))
                                        .subscribeOn(ioScheduler)
                                        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

                                LogSpan logSpan2 = new LogSpan("MessageSDKClient#handleSyncSession");
                                KLogger.log(logSpan2.getName());
                                mountSubBizObservable
                                        .filter(new SyncSessionFilter(logSpan2))
                                        .subscribeOn(ioScheduler)
                                        .subscribe(new SyncSessionConsumer(logSpan2));

                                // The stats timestamp is kept per user in the "imbase_kvt"
                                // preferences.
                                String statKey = String.format("key_last_stat_db_timestamp_%s", CurrentUser.getUserId());
                                long lastStatTime = PreferenceCompat.getSharedPreferences(AppEnv.INSTANCE.getContext(), "imbase_kvt", 0).getLong(statKey, 0L);
                                long currentTimeMillis = System.currentTimeMillis();
                                // at most once a week
                                if (currentTimeMillis - lastStatTime > 604800000L) {
                                    // A stats fetch is scheduled for each sub-business only while
                                    // a user id is set, but the timestamp below is updated even if
                                    // every one was skipped.
                                    for (String str : set) {
                                        SubBizSyncState syncState = SubBizSyncState.getInstance(str);
                                        Objects.requireNonNull(syncState);
                                        if (StringUtils2.isEmpty(CurrentUser.getUserId())) {
                                            continue;
                                        }
                                        ExecutorHolder.taskExecutor.scheduleDirect(new SyncFetchTask(syncState));
                                    }
                                    PreferenceHelper.putLong(AppEnv.INSTANCE.getContext(), statKey, currentTimeMillis);
                                }
                                // Sub-businesses with no recorded trigger reason are tagged as
                                // NetworkReconnect with the current time; reasons already set are
                                // kept.
                                for (String str2 : MessageSDKClient.sMountSubBizSet) {
                                    if (SubBizSyncState.getInstance(str2).triggerReason == null) {
                                        SubBizSyncState.getInstance(str2).triggerReason = "NetworkReconnect";
                                        SubBizSyncState.getInstance(str2).triggerTime = TimeUtils.now();
                                    }
                                }
                            }
                        }
                    });
                }

                // Losing availability restores the saved sync status; regaining it does nothing
                // here.
                @Override
                public void onStateChanged(boolean z) {
                    if (!z) {
                        SyncStatusHelper.restoreStatus();
                    }
                }
            };

}
