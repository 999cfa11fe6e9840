/*
 * Holds one IM manager per biz name and a static SDK config, shared by every biz, that decides
 * which conversation categories each biz allows and which targets are blocked. The manager owns a
 * cache of chat sessions plus an active session, and connects listener objects from the signal
 * layer to them. Incoming messages go to the matching cached session or else to the active one,
 * and are then broadcast to batch handlers on the main thread. Read receipts update the receipt
 * status of messages in the active session, while status, binary data and push callbacks are
 * passed on to their registered lists. initSettings loads stored settings once an app context
 * exists, and the query methods first pass the manager through InitConsumer via
 * observeInitialized.
 */
package com.kwai.imsdk.internal;

import util.StringUtils2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.im.ConnectionListener;
import app.im.ImBaseModel;
import app.im.ImConfig;
import app.im.MessageBatchHandler;
import imapi.ResultListener;
import app.im.StatusCallback;
import app.message.source.DataCallback;
import app.message.source.DefaultMessageCreator;
import support.InitConsumer;
import support.KeySupplier;
import app.message.source.LruCache2;
import app.message.source.MessageCreator;
import support.MessageKeyMapper;
import support.NotifyMessagesTask;
import support.PushResponseTask;
import support.SettingsStore;
import support.TargetIdsMapper;
import support.TargetsMapper;
import support.ValueSupplier;
import logging.LogSpan;
import logging.Logger2;

import com.google.gson.JsonSyntaxException;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.internal.util.LogUtils;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.msg.KwaiMessage;

import threads.ThreadDispatcher;

import entity.ReceiptStatus;
import keyutil.ConversationKeyUtils;
import lifecycle.LifecycleListener;
import listeners.BinaryMessageListener;
import listeners.PushListener;
import listeners.StatusListener;
import platform.SdkPlatform;
import app.util2.PreferenceHelper;
import proto.PushProto;
import query.TargetQuery;
import syncconfig.SettingsData;
import syncconfig.SettingsObserver;
import tracking.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import session.BizConfig;
import session.CurrentUser;
import session.SessionTracker;

import dispatch.MessageListener;
import dispatch.ReceiptListener;

import io.reactivex.Observable;

public class KwaiIMManagerInternal {
    /**
     * Default MessageCreator built once when the class loads.
     */
    public static final MessageCreator defaultCacheFactory;

    static {
        defaultCacheFactory = new DefaultMessageCreator();
    }

    public static ConnectionListener connectionListener;
    /**
     * Process-wide context; initSettings does nothing until this is set.
     */
    public static Context appContext;
    /**
     * Builds a manager for a biz name on request; getDefaultInstance goes through it with a null
     * name.
     */
    public static final BizDispatcher<KwaiIMManagerInternal> instances = new BizDispatcher<KwaiIMManagerInternal>() {
        @Override
        public KwaiIMManagerInternal create(String bizName) {
            return new KwaiIMManagerInternal(bizName);
        }
    };
    public final SessionTracker sessionTracker;
    public final BizConfig bizConfig;
    /**
     * Sessions keyed by ConversationKeyUtils.buildKey(target, type); messageListener and
     * activeCache both look sessions up here.
     */
    public final LruCache2<String, ChatMessageManager> sessionCache = new LruCache2<>(5);
    public final String bizName;
    /**
     * Volatile so that a session set by activeCache is visible to listener callbacks reading it on
     * other threads.
     */
    public volatile ChatMessageManager activeSession;
    public Tracker tracker;

    public String getSdkVersion() {
        return ImConfig.getSdkVersion();
    }

    public static KwaiIMManagerInternal getDefaultInstance() {
        return getInstance(null);
    }

    /**
     * @return Logined user id.
     */
    public String getCurrentUserId() {
        return String.valueOf(KwaiSignalManager.getInstance().getClientUserInfo().getUserId());
    }

    // Product name
    public String getProductName2() {
        return SdkPlatform.get().getCommonParams().getProductName();
    }

    /**
     * Throws IllegalStateException while the static config is unset instead of returning null.
     */
    public ImConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("没有初始化!!!");
        }
        return config;
    }

    /**
     * Emits this manager once, after passing it through InitConsumer, so each query mapper below
     * receives it.
     */
    public final Observable<KwaiIMManagerInternal> observeInitialized() {
        return Observable.just(this)
                .doOnNext(new InitConsumer(this));
    }

    public String getDeviceToken() {
        return KwaiSignalManager.getInstance().getClientAppInfo().getDeviceToken();
    }

    public String getProcessName() {
        return StringUtils2.isEmpty(CurrentUser.getProcessName()) ? "" : CurrentUser.getProcessName();
    }

    public final AtomicInteger requestCounter = new AtomicInteger(0);
    public final AtomicBoolean flagInited = new AtomicBoolean(false);

    /**
     * fetch allowed categories
     *
     * @return allowed categories
     */
    public List<Integer> getAllowedCategories() {
        // Returns null, not an empty list, when there is no config, no code map or no non-empty
        // entry for this biz; otherwise it returns a fresh copy that the caller may change.
        if (config == null || config.codeMap == null ||
                CollectionUtils.isEmpty(config.codeMap.get(bizName))) {
            return null;
        }
        List<Integer> allowedCategories = new ArrayList<>();
        allowedCategories.addAll(config.codeMap.get(bizName));
        return allowedCategories;
    }

    public static KwaiIMManagerInternal getInstance(String bizName) {
        return instances.get(bizName);
    }

    public SettingsStore imsdkConfigStore;

    /**
     * Blocks the calling thread until the mapper yields its first result; the next two queries
     * work the same way.
     */
    public List<String> queryConversationTargets(TargetQuery query) {
        return observeInitialized()
                .map(new TargetsMapper(this, query))
                .blockingFirst();
    }

    public List<String> queryTargetIdsForType(TargetQuery query) {
        return observeInitialized()
                .map(new TargetIdsMapper(this, query))
                .blockingFirst();
    }

    @SuppressLint("CheckResult")
    public String resolveMessageKey(KwaiMessage msg) {
        return observeInitialized()
                .map(new MessageKeyMapper(this, msg))
                .blockingFirst();
    }

    /**
     * A category missing from this biz's code map counts as disabled, which makes the conversation
     * manager's normalizeCategory fold it into 0.
     */
    public boolean isCategoryEnabled(int category) {
        if (config == null || config.codeMap == null || config.codeMap.get(bizName) == null) {
            return false; //if has not special code , default will be filtered
        }
        return config.codeMap.get(bizName).contains(category);
    }

    public boolean isTargetBlocked(String targetId) {
        return config != null && config.blockedTags != null
                && config.blockedTags.contains(targetId);
    }

    /**
     * Static, so every biz instance reads one config and picks its own entry from codeMap by biz
     * name.
     */
    public static ImConfig config;

    /**
     * Session tracker and biz config are looked up under the same name, tying both to this biz.
     */
    public KwaiIMManagerInternal(String s) {
        bizName = s;
        sessionTracker = SessionTracker.getInstance(s);
        bizConfig = BizConfig.getInstance(s);
    }

    /**
     * 初始化imsdk settings
     *
     * @param imConfig
     */
    public final void initSettings(ImConfig imConfig) {
        // Runs at most once per instance: it is skipped until appContext is set and once
        // imsdkConfigStore has been assigned.
        if (null == appContext ||
                imsdkConfigStore != null) {
            return;
        }
        SettingsStore ls = SettingsStore.getInstance(bizName);
        ls.context = appContext;
        // A null config turns both settings flags off.
        ls.settingsSwitch = imConfig != null && imConfig.settingsSwitch;
        ls.settingsOption = imConfig != null && imConfig.settingsOption;
        ls.settingsObserver = new SettingsObserver(ls.bizTag);
        SharedPreferences prefs = PreferenceHelper.getSharedPreferences(ls.context, "imsdk_config", 0);
        ls.prefs = prefs;
        // Assigned before the stored JSON is parsed, so a later call returns early even when
        // parsing fails.
        imsdkConfigStore = ls;
        String conf = prefs.getString(ls.getPrefsKey(), "");
        // JSON stored under the store's prefs key is applied; an empty value or malformed JSON
        // falls back to loadDefaults.
        if (!TextUtils.isEmpty(conf)) {
            try {
                ls.applySettings(ls.parser.fromJson(conf, SettingsData.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ls.loadDefaults();
            }
        } else {
            ls.loadDefaults();
        }
        // The config map is filled from loadConfigMap only when it is empty, under the store's
        // monitor.
        synchronized (ls) {
            if (CollectionUtils.isMapEmpty(ls.configMap)) {
                ls.configMap.putAll(ls.loadConfigMap());
            }
        }
    }

    /**
     * 设置活动会话
     *
     * @param type     会话类型
     * @param targetId 目标 id
     */
    public boolean activeCache(int type, String targetId) {
        if (sessionCache != null) {
            ChatMessageManager session = sessionCache.get(ConversationKeyUtils.buildKey(targetId, type));
            // Only a cached session whose type and target both match becomes active, with paused
            // and released cleared and active set; a miss leaves the current active session in
            // place and returns false.
            if (matchesCache(type, targetId, session)) {
                activeSession = session;
                activeSession.paused = false;
                activeSession.released = false;
                activeSession.active = true;
                return true;
            }
        }
        return false;
    }

    public final Set<ImBaseModel> readReceiptListeners = new CopyOnWriteArraySet<>();

    public final ReceiptListener receiptListener = new ReceiptListener() {
        /**
         * 通知已读信息
         * @param targetId
         * @param targetType
         * @param targetReadSeq
         */
        @Override
        public void onReadReceipt(String targetId, int targetType, long targetReadSeq) {
            LogSpan span = new LogSpan("KwaiIMManagerInternal#onReadReceipt");
            Logger2.debug(span.message("targetId: " + targetId + ", targetType: " + targetType + ", targetReadSeq: " + targetReadSeq));
            // A receipt for a conversation with no cached session is only logged.
            if (activeCache(targetType, targetId)) {
                Logger2.debug(span.message("to notify read receipt"));
                // registered listeners are only checked for null here
                for (ImBaseModel impl : readReceiptListeners) {
                    Objects.requireNonNull(impl);
                }
            }
        }

        /**
         * 通知已读状态
         * @param cache
         */
        @SuppressLint("CheckResult")
        @Override
        public void onReceiptStatus(List<ReceiptStatus> cache) {
            // Receipt statuses apply only to the active session, and the whole batch is judged by
            // the target and type of its first entry.
            if (activeSession != null) {
                if (!CollectionUtils.isEmpty(cache)) {
                    if (!StringUtils2.equals(activeSession.getTargetId(), cache.get(0).getTargetId())
                            || activeSession.getTargetType() != cache.get(0).getTargetType()) {
                        return;
                    }
                    final List<KwaiMessage> changed = new ArrayList<>();
                    Map<Long, ReceiptStatus> statusMap = new HashMap<>();
                    for (ReceiptStatus status : cache) {
                        // Example: with a max seq of 100 and 80 queried from the seq cache holder,
                        // seqs 80 to 100 are kept while 79 and 101 are dropped; a later status for
                        // the same seq replaces an earlier one.
                        if (status.getSeq() <= activeSession.getMaxSeq()) {
                            SeqCacheHolder holder = activeSession.seqCacheHolder;
                            if (status.getSeq() < (Long) holder.cache.query(new KeySupplier(holder.keyCodec),
                                    new ValueSupplier(holder.valueCodec))) {
                                continue;
                            }
                            statusMap.put(status.getSeq(), status);
                        }
                    }
                    // Each message in the active session whose seq has a status gets that status
                    // and is collected; the session is told first, then the main thread broadcasts
                    // type 2 through notifyMessagesChange.
                    if (!statusMap.isEmpty()) {
                        for (final KwaiMessage msg : activeSession.getMessages()) {
                            if (statusMap.containsKey(msg.getSeq())) {
                                msg.setReceiptStatus(statusMap.get(msg.getSeq()));
                                changed.add(msg);
                            }
                        }
                        if (!changed.isEmpty()) {
                            if (activeSession != null) {
                                activeSession.onMessagesChanged(2, changed);
                            }
                            ThreadDispatcher.MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyMessagesChange(2, changed);
                                }
                            });
                        }
                    }
                }
            }
        }
    };

    /**
     * Forwards each status to every StatusCallback in statusListener on the calling thread.
     */
    public final StatusListener statusListener2 = new StatusListener() {
        @Override
        public void onStatus(@NonNull String s, int i, int j) {
            for (StatusCallback impl : statusListener) {
                impl.onStatus(s, i, j);
            }
        }
    };
    /**
     * Forwards each payload to every DataCallback in dataListeners on the calling thread.
     */
    public final BinaryMessageListener binaryMessageListener = new BinaryMessageListener() {
        @Override
        public void onData(byte[] bytes, int i, String s) {
            for (DataCallback impl : dataListeners) {
                impl.onData(bytes, i, s);
            }
        }
    };
    /**
     * Batch handlers called by notifyMessagesChange; getObserverType decides whether a handler
     * sees all messages or only non-inner ones.
     */
    public final List<MessageBatchHandler> messageObservers = new ArrayList<>();
    public final MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessages(final int type, final List<KwaiMessage> messages) {

            // types other than 1 and 3 become 3 when all messages are placeholders, else 2
            int changeType = 1;
            // Example: type 1 stays 1, type 3 gives 3, and type 2 gives 3 when every message is a
            // placeholder but 2 when any message is not.
            if (type != 1) {
                changeType = 3;
                if (type != 3 && !Observable.fromIterable(messages)
                        .all(new PlaceholderMsgFilter(this))
                        .blockingGet()) {
                    changeType = 2;
                }
            }

            // Filtering and preparation come before routing, so both sessions and observers
            // receive the filtered list.
            final List<KwaiMessage> msgList = MessageUtils.filterMessages(bizName, messages);
            MessageUtils.prepareMessages(bizName, msgList);
            String cacheKey = null;
            // The first message with a non-empty target chooses the session for the whole batch.
            for (KwaiMessage msg : msgList) {
                if (msg == null || StringUtils2.isEmpty(msg.getTarget())) {
                    continue;
                }
                cacheKey = ConversationKeyUtils.buildKey(msg.getTarget(), msg.getTargetType());
                break;
            }
            final ChatMessageManager session = sessionCache.get(cacheKey);
            // With no usable target or no cached session, the batch goes to the active session, if
            // there is one.
            if (StringUtils2.isEmpty(cacheKey) || session == null) {
                if (activeSession != null) {
                    activeSession.onMessagesChanged(type, msgList);
                }
            } else {
                // Sessions receive the raw type, while NotifyMessagesTask on the main thread
                // receives the derived change type.
                session.onMessagesChanged(type, msgList);
            }
            final int changeType1 = changeType;
            ThreadDispatcher.MAIN.post(new NotifyMessagesTask(this, changeType1, msgList));
        }
    };

    public final Set<LifecycleListener> lifecycleListeners = new CopyOnWriteArraySet<>();

    public void notifyMessagesChange(int type, List<KwaiMessage> messages) {
        final LogSpan logSpan = new LogSpan("KwaiIMManagerInternal#notifyMessagesChange");
        Logger2.trace(logSpan.begin() + " msgList: " + CollectionUtils.size(messages) + " type: " + type);
        LogUtils.log("notifyMessagesChange", messages);
        // Observer-type 0 handlers get tempList, which leaves out null and inner messages;
        // observer-type 1 handlers get the list as passed.
        List<KwaiMessage> tempList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(messages)) {
            for (KwaiMessage msg : messages) {
                if (msg != null && !msg.isInnerMsg()) {
                    tempList.add(msg);
                }
            }
        }
        // The type becomes 3 when every non-null message is a delete-sync message; a list that is
        // empty or holds only nulls also becomes 3.
        boolean deleteSyncMsg = true;
        //判断是否是清理消息
        for (KwaiMessage msg : messages) {
            if (msg != null && !msg.isDeleteSyncMsg()) {
                deleteSyncMsg = false;
                break;
            }
        }
        if (deleteSyncMsg) {
            type = 3;
        }
        for (MessageBatchHandler listener : messageObservers) {
            if (listener != null) {
                if (1 == listener.getObserverType()) {
                    listener.onMessagesChanged(type, messages);
                } else if (listener.getObserverType() == 0) {
                    listener.onMessagesChanged(type, tempList);
                }
            }
        }
        Logger2.debug(logSpan.end());
    }

    public final boolean matchesCache(int cat, String targetId, ChatMessageManager obj) {
        return obj != null && obj.getTargetType() == cat &&
                StringUtils2.equals(obj.getTargetId(), targetId);
    }

    /**
     * Receive ids from pushListener on the main thread.
     */
    public final List<ResultListener> deletionListeners = new ArrayList<>();

    public final List<StatusCallback> statusListener = new ArrayList<>();
    public final List<DataCallback> dataListeners = new ArrayList<>();
    public final PushListener pushListener = new PushListener() {
        @Override
        public void onIdsReceived(final String[] ids) {
            // Both push callbacks move to the main thread before any listener runs.
            ThreadDispatcher.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    for (ResultListener impl : deletionListeners) {
                        impl.onIdsReceived(ids);
                    }
                }
            });
        }

        @Override
        public void onResponse(final PushProto.Packet packet, final PushProto.Response response) {
            ThreadDispatcher.MAIN.post(new PushResponseTask(this, packet, response));
        }
    };


}
