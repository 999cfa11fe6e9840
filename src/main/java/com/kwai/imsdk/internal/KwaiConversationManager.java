/*
 * Keeps one conversation manager per biz tag, holding a conversation cache per category and two
 * listener lists. Changes enter through onConversationsChanged, which creates a category's cache
 * the first time that category changes. dispatchChange then applies adds or removals to that cache
 * and posts a background LoadConversationsTask. The main-thread handler sends messages with what 3
 * to conversation listeners, and dispatchConversations pushes batch updates to batch callbacks.
 * Before listeners see a category, normalizeCategory folds any category not enabled for the biz
 * into 0.
 */
package com.kwai.imsdk.internal;

import util.StringUtils2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.im.ConversationBatchCallback;
import app.im.ConversationListener;
import support.CategoryChangedEvent;
import support.ConversationEvent;
import app.message.source.MessageCreator;
import logging.Logger2;
import logging.LogSpan;

import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.internal.util.ConversationLoader;
import com.kwai.imsdk.internal.util.LogUtils;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.internal.util.OptionalRef;
import com.kwai.imsdk.msg.KwaiMessage;

import imconfig.ImConfigManager;
import configstore.ConfigValue;
import threads.ThreadDispatcher;
import im.biz.KeyValueTypeBiz;
import im.biz.KwaiConversationBiz;
import keyutil.ConversationKeyUtils;
import app.message2.TextMsg;
import cache.ConversationCache;
import listeners.ConversationEventHandler;
import com.kwai.async.AsyncExecutor;
import uievent.UiEventBus;
import entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class KwaiConversationManager implements ConversationEventHandler {

    /**
     * Builds a manager for a biz tag when the dispatcher asks create for one; getInstance reads
     * through it.
     */
    public static final BizDispatcher<KwaiConversationManager> instances = new BizDispatcher<KwaiConversationManager>() {
        @Override
        public KwaiConversationManager create(String bizTag) {
            return new KwaiConversationManager(bizTag);
        }
    };

    public static KwaiConversationManager getInstance(String bizTag) {
        return instances.get(bizTag);
    }

    public static MessageCreator messageCreator;

    public final String bizTag;

    public KwaiConversationManager(String bizTag) {
        this.bizTag = bizTag;
    }

    /**
     * 用来保存所有会话更新的监听
     */
    public final List<ConversationListener> conversationListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Batch callbacks fed by dispatchConversations; loops over them hold the synchronized list's
     * monitor.
     */
    public final List<ConversationBatchCallback> changeListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Caches keyed by normalized category, added only in onConversationsChanged, so lookups
     * elsewhere can find no entry for a category that has not changed yet.
     */
    public final ConcurrentHashMap<Integer, ConversationCache> conversationCaches = new ConcurrentHashMap<>();

    @Override
    public void clearCache(final int category) {
        // -1 means every category: all caches are cleared and listeners receive -1, which
        // normalizeCategory leaves as it is because only positive values are remapped.
        if (category == -1) {
            for (ConversationCache cache : conversationCaches.values()) {
                cache.clear();
            }
            notifyCategoryCleared(-1);
        } else {
            final ConversationCache cache = conversationCaches.get(category);
            // A category with no cache is ignored: nothing is cleared and no listener is told.
            if (cache != null) {
                cache.clear();
                notifyCategoryCleared(cache.getCategory());
            }
        }
    }


    /**
     * Supplier handed to every ConversationCache this manager creates.
     */
    public static final Supplier<MessageCreator> cacheSupplier = MessageCreatorSupplier.INSTANCE;

    /**
     * Looks up the draft first as a key-value entry of type 3006 keyed by target and target type,
     * e.g. target "42" with type 0 gives key_conversation_draft_42_0, decoded from JSON and
     * converted; only when that entry is missing or empty does it wrap the stored conversation's
     * draft text in a text message. Returns null when neither source yields a draft.
     */
    public KwaiMessage getDraft(Conversation conversation) {
        KeyValueEntity entity = KeyValueTypeBiz.getInstance().getByKey(3006,
                String.format("key_conversation_draft_%s_%s",
                        conversation.getTarget(),
                        conversation.getTargetType()));

        KwaiMessage message = null;
        if (entity != null && !StringUtils2.isEmpty(entity.getValue())) {
            // A parse failure is logged and leaves null; in that case the conversation-table
            // fallback is not tried.
            try {
                message = GsonUtil.fromJson(entity.getValue(), KwaiMessage.class);
                message = message != null ? MessageUtils.getInstance().convert(message) : message;
            } catch (Exception e) {
                Logger2.error(e);
            }
        } else {
            Conversation conv = KwaiConversationBiz.getInstance(bizTag).getByTarget(conversation.getTarget(), conversation.getTargetType());
            if (conv != null && !StringUtils2.isEmpty(conv.getDraft())) {
                message = new TextMsg(conversation.getTargetType(), conversation.getTarget(), conv.getDraft());
            }
        }

        return message;
    }

    /**
     * @param conversationMap 这是按照category分批返回的会话变更列表
     */
    public void dispatchConversations(Map<Integer, List<Conversation>> conversationMap) {
        // Category -1 reads the cache for 0, others are normalized first, so a disabled category 5
        // also reads the cache for 0.
        for (int category : conversationMap.keySet()) {
            List<Conversation> conversationList = conversationMap.get(category);
            if (!CollectionUtils.isEmpty(conversationList)) {
                try {
                    // When no cache exists for the category the update throws inside this try and
                    // is only logged; saving and callback dispatch still go ahead.
                    ConversationCache conversationCache = conversationCaches.get(category == -1 ? 0 : normalizeCategory(category));
                    conversationCache.update(conversationList);
                } catch (Exception e) {
                    Logger2.error(e);
                }
                saveConversations(conversationList);
                // Callbacks receive the normalized category; -1 stays -1 because only positive
                // values are remapped.
                category = normalizeCategory(category);
                // The list monitor stops callbacks being added or removed mid-loop; each callback
                // is wrapped in a ConversationEvent and handed to AsyncExecutor instead of being
                // called inline.
                synchronized (changeListeners) {
                    for (int i = 0; i < changeListeners.size(); i++) {
                        try {
                            ConversationBatchCallback changeListener = changeListeners.get(i);
                            AsyncExecutor.execute(new ConversationEvent(changeListener, conversationList, category));
                        } catch (IndexOutOfBoundsException e) {
                            Logger2.error(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called before listeners are notified, both from dispatchConversations and from the main
     * handler.
     */
    public final void saveConversations(final List<Conversation> conversationList) {
        KwaiConversationBiz.getInstance(bizTag).removeInvalidConversations(conversationList);
    }


    /**
     * Categories that are not enabled for this biz fall back to the default category 0.
     */
    public final int normalizeCategory(int category) {
        // Example: 7 missing from this biz's code map becomes 0; 0 and negative values come back
        // unchanged, and any positive category becomes 0 when no code map is configured, since
        // isCategoryEnabled then returns false.
        if (category > 0 &&
                !KwaiIMManagerInternal.getInstance(bizTag).isCategoryEnabled(category)) {
            category = 0;
        }
        return category;
    }

    public final void notifyCategoryCleared(int category) {
        if (conversationListeners == null) {
            return;
        }
        final int categoryNormal = normalizeCategory(category);
        // Index loop under the list monitor; an IndexOutOfBoundsException is logged and the loop
        // goes on to the next index.
        synchronized (conversationListeners) {
            for (int i = 0; i < conversationListeners.size(); i++) {
                try {
                    ConversationListener listener = conversationListeners.get(i);
                    if (listener != null) {
                        listener.onCategoryCleared(categoryNormal);
                    }
                } catch (IndexOutOfBoundsException e) {
                    Logger2.error(e);
                }
            }
        }
    }


    /**
     * Bound to the main looper and handles only what 3, where arg1 is the change type, arg2 the
     * raw category and obj the conversation list.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // conversation change notification
                case 3:
                    final int changeType = msg.arg1;
                    final int category = msg.arg2;
                    final List<Conversation> conversations = (List<Conversation>) msg.obj;
                    Logger2.trace(new LogSpan("KwaiConversationManager#notifyConversationChange")
                            .message("changeType: " + changeType + ", categoryId: " + category + ", list: " + CollectionUtils.size(conversations)));
                    LogUtils.log("notifyConversationChange", conversations);
                    // The UI event carries the raw category, while listeners below receive the
                    // normalized one.
                    UiEventBus.post(new CategoryChangedEvent(KwaiConversationManager.this, category));
                    if (conversationListeners == null) {
                        return;
                    } else {
                        saveConversations(conversations);
                    }
                    final int categoryNormal = normalizeCategory(category);
                    synchronized (conversationListeners) {
                        for (int i = 0; i < conversationListeners.size(); i++) {
                            try {
                                ConversationListener listener = conversationListeners.get(i);
                                if (listener != null) {
                                    Logger2.debug("to notify change");
                                    // Change type 2 goes to onConversationsAdded and 3 to
                                    // onConversationsUpdated; any other type reaches no listener,
                                    // though the list was still saved. Each listener gets its own
                                    // list collected by Observable.toList, so one listener
                                    // altering its list leaves the next one's untouched.
                                    if (changeType == 2) {
                                        listener.onConversationsAdded(categoryNormal,
                                                Observable.fromIterable(conversations).toList().blockingGet());
                                    } else if (changeType == 3) {
                                        listener.onConversationsUpdated(categoryNormal,
                                                Observable.fromIterable(conversations).toList().blockingGet());
                                    }
                                }
                            } catch (IndexOutOfBoundsException e) {
                                Logger2.error(e);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Normalized categories whose cache was created by onConversationsChanged.
     */
    public Set<Integer> initCategories = new HashSet<>();

    /**
     * @param changeType       会话变动类型枚举
     * @param category         消息会话类型
     * @param conversationList 会话列表
     */
    @Override
    public void onConversationsChanged(final int changeType, final int category, List<Conversation> conversationList) {
        // Null or empty lists are dropped before any logging or cache work.
        if (CollectionUtils.isEmpty(conversationList)) {
            return;
        }
        Logger2.info("KwaiConversationManager", "onKwaiConversationChanged" +
                String.format(Locale.US, " changeType = %d, category = %d, conversationList = %d", changeType, category, CollectionUtils.size(conversationList)));
        final int categorySafe = normalizeCategory(category);
        // A category of 0 or more targets that category's cache; a negative one is not tied to a
        // category and is tried against every cache.
        final boolean hasCategoryFilter = category >= 0;
        if (hasCategoryFilter) {
            // the cache of a category is created on its first change
            if (conversationCaches.get(categorySafe) == null) {
                ConfigValue configValue = ImConfigManager.getInstance().configValue;
                // With the config flag on, the cache is created empty under a double-checked lock
                // on the map; with it off, the cache is put without that lock and, for positive
                // categories, filled through ConversationLoader.loadInto.
                if (configValue != null && configValue.getBoolean("enableConversationCacheManagerInitOptimize", false)) {
                    Logger2.info("KwaiConversationManager", "initSource EnableConversationCacheManagerInitOptimize");
                    initCategories.add(categorySafe);
                    synchronized (conversationCaches) {
                        // Re-checked inside the lock so that two threads that both saw no cache
                        // create only one.
                        if (conversationCaches.get(categorySafe) == null) {
                            ConversationCache conversationCache = new ConversationCache(bizTag, categorySafe, cacheSupplier);
                            conversationCaches.put(categorySafe, conversationCache);
                        }
                        Logger2.info("KwaiConversationManager", "KwaiConversationManager initSource, size = " +
                                conversationCaches.size() +
                                ", category= " +
                                categorySafe);
                    }
                } else {
                    if (initCategories == null) {
                        initCategories = new HashSet<>();
                    }
                    initCategories.add(categorySafe);
                    ConversationCache conversationCache = new ConversationCache(bizTag, categorySafe, cacheSupplier);
                    conversationCaches.put(categorySafe, conversationCache);
                    List<Conversation> cachedConversations;
                    synchronized (conversationCache) {
                        try {
                            // Category 0 caches are not preloaded on this path.
                            if (conversationCache.category > 0) {
                                ConversationLoader.loadInto(conversationCache.dataSource, conversationCache.conversations, 20);
                            }
                        } catch (Exception e) {
                            Logger2.error(e);
                        }
                        Logger2.info("ConversationResoureManager", "getConversations size: " + conversationCache.conversations.size());
                        cachedConversations = conversationCache.conversations;
                    }
                    Logger2.verbose("KwaiConversationManager" +
                            " initSource, size = " + cachedConversations.size() +
                            ", hash=" +
                            conversationCache);
                }
            }
            // Passes the raw category so dispatchChange forwards every deleted conversation, found
            // or not.
            dispatchChange(conversationCaches.get(categorySafe), changeType, conversationList, category);
        } else {
            // Without a category only change type 3 is handled; other types are dropped.
            if (changeType != 3) {
                return;
            }
            Iterator<ConversationCache> iterator = conversationCaches.values().iterator();
            while (iterator.hasNext()) {
                ConversationCache conversationCache = iterator.next();
                // Stops at the first cache that forwarded every incoming conversation; caches that
                // matched only some still post their share, so one delete can be split over
                // several caches.
                if (dispatchChange(conversationCache, changeType, conversationList, category)) {
                    break;
                }
            }
        }
    }

    /**
     * Applies one change to a cache and posts a LoadConversationsTask with the affected
     * conversations; returns true only when that list is as long as the incoming one.
     */
    public final boolean dispatchChange(final ConversationCache conversationCache,
                                        final int changeType,
                                        final List<Conversation> conversationList,
                                        final int category) {
        // False for a missing cache lets the all-caches loop move on to the next cache.
        if (conversationCache == null) {
            return false;
        }
        List<Conversation> changedList;
        if (changeType == 2) {
            // Type 2 merges the list into the cache and forwards it as it came in.
            conversationCache.update(conversationList);
            changedList = conversationList;
        } else if (changeType == 3) {
            // Type 3 removes entries from conversationMap under the cache's monitor, keyed by
            // target and target type; null entries are skipped with a warning and so make the
            // result shorter than the input.
            synchronized (conversationCache) {
                changedList = new ArrayList<>();
                for (Conversation conversation : conversationList) {
                    if (conversation == null) {
                        Logger2.warn("ConversationResoureManager", "onKwaiConversationChanged CHANGE_TYPE_DELETE a NULL conversation.");
                        continue;
                    }
                    String key = ConversationKeyUtils.buildKey(conversation.getTarget(), conversation.getTargetType());
                    Conversation oldConversation = (Conversation) conversationCache.conversationMap.remove(key);
                    // The removed cached instance is forwarded when present, else the incoming
                    // one. A delete over all caches (negative category) yields entries just for
                    // conversations found in this cache.
                    if (oldConversation != null || category >= 0) {
                        changedList.add(OptionalRef.fromNullable(oldConversation).or(conversation));
                    }
                }
            }
        } else {
            // Any other type is forwarded without touching the cache.
            changedList = conversationList;
        }
        Logger2.info("KwaiConversationManager", "onKwaiConversationChanged changedList: " + changedList);
        // An empty result, such as a delete over all caches that matched nothing here, posts no
        // task and returns false.
        if (CollectionUtils.isEmpty(changedList)) {
            return false;
        }
        ThreadDispatcher.BACKGROUND.post(new LoadConversationsTask(this, conversationCache, changeType, changedList, category));
        // Example: deleting 3 conversations of which 2 were in this cache posts 2 and returns
        // false, so the caller keeps searching.
        if (CollectionUtils.size(changedList) == CollectionUtils.size(conversationList)) {
            return true;
        }
        return false;
    }

}
