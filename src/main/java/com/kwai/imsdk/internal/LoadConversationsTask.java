/*
 * Loads one page of conversations for a ConversationResourceManager from the greenDAO database on
 * the calling thread, then notifies the manager's main handler. It uses a default sort made of two
 * descriptors, resets the resource's loaded state when that sort differs from the stored one,
 * builds a category-filtered query, and marks the resource fully loaded when fewer rows come back
 * than were requested. The results replace resource.loadedConversationList under the resource lock
 * and are applied to the resource and preloaded into the relation cache; a message with what 3
 * then carries arg1, arg2 and payload to the handler.
 */
package com.kwai.imsdk.internal;

import android.os.Message;

import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.KwaiConversationDao;

import app.im.SortDescriptor;

import im.biz.KwaiConversationBiz;

import com.kwai.imsdk.internal.util.CollectionUtils;

import async.DeleteConfirmListener;

import conversation.ConversationLoadEndTask;
import conversation.ConversationResourceManager;

import log.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import relation.RelationAttachCache;

public final class LoadConversationsTask implements Runnable {
    /**
     * Only its mainHandler is used; the query itself uses the manager looked up from
     * resource.subBiz.
     */
    public final KwaiConversationManager manager;
    public final ConversationResourceManager resource;
    /**
     * arg1, arg2 and payload are not read during the load; they are copied unchanged into the
     * final handler message.
     */
    public final int arg1;
    public final List payload;
    public final int arg2;

    public LoadConversationsTask(
            KwaiConversationManager manager, ConversationResourceManager resource, int arg1, List payload, int arg2) {
        this.manager = manager;
        this.resource = resource;
        this.arg1 = arg1;
        this.payload = payload;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        KwaiConversationManager manager = this.manager;
        ConversationResourceManager resource = this.resource;
        int arg1 = this.arg1;
        List payload = this.payload;
        int arg2 = this.arg2;
        ArrayList<SortDescriptor> sortDescriptors;
        // isEmpty is given a literal null here, so which branch runs depends only on how
        // CollectionUtils treats null.
        if (CollectionUtils.isEmpty(null)) {
            sortDescriptors = new ArrayList<>();
            sortDescriptors.add(new SortDescriptor(2, false));
            sortDescriptors.add(new SortDescriptor(1, false));
            Logger2.info("ConversationResoureManager", "loadConversationsInDBSyncBySort sortDescriptors is empty ");
        } else {
            sortDescriptors = null;
        }
        long startTime = System.currentTimeMillis();
        int size;
        synchronized (resource) {
            size = resource.conversationList.size();
        }
        Logger2.info("ConversationResoureManager",
                "loadConversationsInDBSyncBySort start count: 0, sortDescriptors: " + sortDescriptors
                        + " mConversationList: " + size);
        List<SortDescriptor> currentDescriptors = resource.sortDescriptors;
        boolean sameSort;
        // The sorts count as equal when both lists are empty, or when they have the same size and
        // equal elements at every index.
        if (CollectionUtils.isEmpty(currentDescriptors) && CollectionUtils.isEmpty(sortDescriptors)) {
            sameSort = true;
        } else if (currentDescriptors != null && sortDescriptors != null
                && currentDescriptors.size() == sortDescriptors.size()) {
            sameSort = true;
            for (int index = 0; index < currentDescriptors.size(); index++) {
                if (!currentDescriptors.get(index).equals(sortDescriptors.get(index))) {
                    sameSort = false;
                    break;
                }
            }
        } else {
            sameSort = false;
        }
        // 排序方式变化时从头加载
        if (!sameSort) {
            resource.sortDescriptors = CollectionUtils.emptyIfNull(sortDescriptors);
            resource.hasLoadedAll = false;
            // After a sort change, the requested count drops to 0, so the load restarts from the
            // beginning.
            size = 0;
        }
        // The query asks for as many rows as the in-memory list held before the load.
        int realCount = size + 0;
        Logger2.info("ConversationResoureManager", "loadConversationsInDBSyncBySort start realCount: " + realCount);
        KwaiConversationManager conversationManager = KwaiConversationManager.getInstance(resource.subBiz);
        int category = resource.category;
        KwaiConversationBiz conversationBiz = KwaiConversationBiz.get(conversationManager.bizTag);
        List<Integer> allowedCategories =
                KwaiIMManagerInternal.getInstance(conversationBiz.subBiz).getAllowedCategories();
        Integer defaultJumpCategory = 0;
        QueryBuilder builder;
        // greenDAO combines successive where calls with AND. With category 0 and no allowed
        // categories, rows need Category >= 0 and JumpCategory == 0. With allowed categories [5,
        // 6], rows need (Category == 0 or Category not in [5, 6]) and (JumpCategory == 0 or
        // JumpCategory in [5, 6]). Any other category matches only rows with that exact category,
        // and no jump filter applies.
        if (category == 0) {
            if (CollectionUtils.isEmpty(allowedCategories)) {
                builder = conversationBiz.getDao().queryBuilder()
                        .where(KwaiConversationDao.Properties.Category.ge(category));
            } else {
                QueryBuilder<Conversation> categoryBuilder = conversationBiz.getDao().queryBuilder();
                Property property = KwaiConversationDao.Properties.Category;
                builder = categoryBuilder.whereOr(property.eq(category), property.notIn(allowedCategories));
            }
        } else {
            builder = conversationBiz.getDao().queryBuilder()
                    .where(KwaiConversationDao.Properties.Category.eq(category));
        }
        if (category == 0) {
            if (CollectionUtils.isEmpty(allowedCategories)) {
                builder.where(KwaiConversationDao.Properties.JumpCategory.eq(defaultJumpCategory));
            } else {
                Property property = KwaiConversationDao.Properties.JumpCategory;
                builder.whereOr(property.eq(defaultJumpCategory), property.in(allowedCategories));
            }
        }
        for (int index = 0; index < sortDescriptors.size(); index++) {
            SortDescriptor sortDescriptor = sortDescriptors.get(index);
            // Key 1 orders by UpdatedTime, 2 by Priority and 3 by WeightFactor; other keys add no
            // ordering. Earlier descriptors take precedence.
            int key = sortDescriptor.key;
            Property property;
            if (key == 1) {
                property = KwaiConversationDao.Properties.UpdatedTime;
            } else if (key == 2) {
                property = KwaiConversationDao.Properties.Priority;
            } else if (key == 3) {
                property = KwaiConversationDao.Properties.WeightFactor;
            } else {
                property = null;
            }
            if (property != null) {
                if (sortDescriptor.ascending) {
                    builder.orderAsc(property);
                } else {
                    builder.orderDesc(property);
                }
            }
        }
        conversationBiz.applyTargetTypeFilter(builder);
        List<Conversation> conversations;
        try {
            conversations = conversationBiz.queryList(builder.limit(realCount).build().forCurrentThread());
        } catch (Exception exception) {
            Logger2.error(exception.getMessage());
            // A failed query is treated as an empty result, which marks the resource fully loaded
            // whenever realCount is above zero.
            conversations = Collections.emptyList();
        }
        // 查询结果不足时视为已全部加载
        if (CollectionUtils.size(conversations) < realCount) {
            resource.hasLoadedAll = true;
            DeleteConfirmListener.executor.post(new ConversationLoadEndTask(resource));
        }
        synchronized (resource) {
            // The list is cleared and refilled under the resource lock, so other code that locks
            // the resource never sees it half replaced.
            resource.loadedConversationList.clear();
            resource.loadedConversationList.addAll(conversations);
            resource.applyConversations(resource.loadedConversationList);
            RelationAttachCache.getInstance(resource.subBiz).preload(resource.loadedConversationList);
            Logger2.info("ConversationResoureManager",
                    "loadConversationsInDBSyncBySort end category: " + resource.category + ", mConversationList size: "
                            + resource.loadedConversationList.size() + "cost: "
                            + (System.currentTimeMillis() - startTime));
            CollectionUtils.emptyIfNull(resource.loadedConversationList);
        }
        Message message = new Message();
        message.what = 3;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = payload;
        // The handler is notified after the resource has been updated and the lock released.
        manager.mainHandler.sendMessage(message);
    }
}
