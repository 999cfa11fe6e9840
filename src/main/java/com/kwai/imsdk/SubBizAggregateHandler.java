/*
 * Keeps one sub-business aggregate conversation (target type 8) in step with that sub-business's
 * own conversation table, one throttled event at a time. accept first asks the sub-business
 * database whether any conversation of the event's category has target type 0, 4 or 8. Then,
 * holding the monitor of the KwaiConversationManager for the event's target, it does one of three
 * things. It deletes the aggregate entry, leaves it alone when nothing visible has changed, or
 * creates or rewrites it from the latest conversation and the unread total. Each insert attempt
 * ends in a stats report: a sampled success event or a failure report.
 */
package com.kwai.imsdk;

import android.database.Cursor;

import im.biz.KwaiConversationBiz;

import com.kwai.imsdk.callback.KwaiIMException;
import com.kwai.imsdk.internal.client.ConversationClient;
import com.kwai.imsdk.internal.util.PrintUtil;

import config.ImConfigManager;
import content.MsgContent;
import database.DatabaseHelper;
import com.kwai.imsdk.internal.KwaiConversationManager;
import logging.Logger;
import stats.StatsReporter;
import time.TimeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The event fields play these roles: action names the sub-business and is the aggregate's target
 * id, status is the category, type is the sub-business value used when the entry is created, and
 * target picks the manager that supplies the bizTag and the lock.
 */
public class SubBizAggregateHandler implements io.reactivex.functions.Consumer<ThrottledSignalHolder.ThrottleEvent> {
    public final ThrottledSignalHolder target;

    public SubBizAggregateHandler(ThrottledSignalHolder holder) {
        target = holder;
    }

    @Override
    public void accept(ThrottledSignalHolder.ThrottleEvent event) throws Exception {
        KwaiConversationBiz conversationBiz = KwaiConversationBiz.getInstance(event.action);
        int category = event.status;

        // count the conversations of this category whose target type can be aggregated
        String categoryCondition;
        // A positive status selects exactly that category, while zero or a negative status folds
        // every non-positive category together. For example, status 3 yields "<column> = 3" and
        // status -1 yields "<column> <= 0".
        if (category > 0) {
            categoryCondition = KwaiConversationDao.Properties.Category.columnName + " = " + category;
        } else {
            categoryCondition = KwaiConversationDao.Properties.Category.columnName + " <= 0";
        }
        // In the EXISTS form the cursor yields only 0 or 1, so the value is a presence flag. Both
        // forms serve the <= 0 test below, and the stats report later receives whichever number
        // was read.
        String sql = ImConfigManager.getInstance().useExistsQuery()
                ? "SELECT EXISTS(SELECT 1 FROM kwai_conversation WHERE " + categoryCondition + " AND "
                + KwaiConversationDao.Properties.TargetType.columnName + " in (0,4,8))"
                : "SELECT count(*) FROM kwai_conversation WHERE " + categoryCondition + " AND "
                + KwaiConversationDao.Properties.TargetType.columnName + " in (0,4,8)";
        int unReadMessageCountSumBySubBiz = 0;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getInstance(conversationBiz.subBiz)
                    .rawQuery(sql, new String[0], "kwai_conversation", "retrieve");
            // If the query throws, the event is skipped so that an existing aggregate entry is
            // not deleted on an unknown count.
            cursor.moveToFirst();
            unReadMessageCountSumBySubBiz = cursor.getInt(0);
        } catch (Exception e) {
            Logger.logException("KwaiConversationBiz", e);
            return;
        } finally {
            // The cursor is closed both after a successful read and on the early return from the
            // catch block.
            if (cursor != null) {
                cursor.close();
            }
        }

        // The manager serves as the lock, so two events for different actions still run one after
        // another when they resolve to the same manager instance.
        KwaiConversationManager environmentInfo = KwaiConversationManager.getInstance(event.target);

        String action = event.action;
        int subBizValue = event.type;

        // Locking on the KwaiConversationManager instance keeps the read-compare-write below from
        // interleaving with another event that resolves to the same instance.
        synchronized (environmentInfo) {
            // The start time is taken inside the lock, so the reported duration covers the
            // read-compare-write and not the count query or any wait for the monitor.
            long start = TimeProvider.now();

            List<Conversation> needUpdateConversationList = new ArrayList<>();
            List<Conversation> needDeleteConversationList = new ArrayList<>();
            // This looks up the entry whose target id is the action and whose target type is 8 in
            // the bizTag store; null means it has not been created yet.
            Conversation subBizAggregateConversation = KwaiConversationBiz.getInstance(environmentInfo.bizTag)
                    .getByTarget(action, 8);
            // The delete branch runs only when an entry exists and the query read 0. It returns
            // without any stats report, so deletions are never counted.
            if (subBizAggregateConversation != null && unReadMessageCountSumBySubBiz <= 0) {
                needDeleteConversationList.add(new Conversation(8, action));
                KwaiConversationBiz.getInstance(environmentInfo.bizTag)
                        .deleteConversations(needDeleteConversationList);
                return;
            }
            // The unread sum is read from the action's own store (called with 0), separately from
            // the query above, and becomes the aggregate's unread count.
            int unReadCountSum = KwaiConversationBiz.getInstance(action).getUnreadCountSum(0);
            Conversation latestConversation = KwaiConversationBiz.getInstance(action).getLatestConversation();
            PrintUtil.printConversation(environmentInfo.bizTag, latestConversation, "updateSubBizAggregateSession");
            Logger.debug("updateSubBizAggregateSession", "subBizAggregateConversation.getUnreadCount = "
                    + (subBizAggregateConversation == null ? "null" : subBizAggregateConversation.getUnreadCount())
                    + ", allCount =" + unReadCountSum);
            // With no latest conversation there is nothing to copy, so the aggregate is left as it
            // is, whether or not it exists.
            if (latestConversation == null) {
                return;
            }

            // The write is skipped when the aggregate already mirrors the latest conversation:
            // same last-content seq, same message state and type, and an unread count equal to the
            // fresh sum. A null anywhere in these chains makes the check fail and forces a
            // rewrite.
            if (subBizAggregateConversation != null
                    && latestConversation.getLastContent() != null
                    && latestConversation.toLastMessage() != null
                    && subBizAggregateConversation.getLastContent() != null
                    && subBizAggregateConversation.toLastMessage() != null
                    && latestConversation.getLastContent().seq == subBizAggregateConversation.getLastContent().seq
                    && latestConversation.toLastMessage().getMessageState() == subBizAggregateConversation.toLastMessage().getMessageState()
                    && latestConversation.toLastMessage().getMsgType() == subBizAggregateConversation.toLastMessage().getMsgType()
                    && subBizAggregateConversation.getUnreadCount() == unReadCountSum
            ) {
                return;
            }
            // A missing entry is obtained through ConversationClient with the flag true, and
            // blockingFirst holds this thread, and the lock, until the first emission arrives.
            if (subBizAggregateConversation == null) {
                subBizAggregateConversation = ConversationClient.getInstance(environmentInfo.bizTag)
                        .getConversation(new Conversation(action, 8, subBizValue), true).blockingFirst();
            }
            MsgContent msgC = latestConversation.getLastContent();
            // Hidden content is not copied, so the aggregate keeps its previous last content; null
            // content is copied and clears it.
            if (msgC == null || !msgC.hidden) {
                subBizAggregateConversation.setLastContent(msgC);
            }
            Logger.debug("KwaiConversationMessageManager", "updateSubBizAggregateSession: "
                    + (msgC == null ? "msgC is null" : msgC.hidden));
            // Updated time only moves forward. For example, an aggregate at 200 with a latest
            // conversation at 150 keeps 200.
            if (latestConversation.getUpdatedTime() > subBizAggregateConversation.getUpdatedTime()) {
                subBizAggregateConversation.setUpdatedTime(latestConversation.getUpdatedTime());
            }
            subBizAggregateConversation.setUnreadCount(unReadCountSum);
            needUpdateConversationList.add(subBizAggregateConversation);
            Logger.debug("updateSubBizAggregateSession", "needUpdateConversationList.size = " + needUpdateConversationList.size());
            boolean successUpdate = false;
            if (needUpdateConversationList.size() > 0) {
                // The boolean result of this insert decides which of the two reports below is
                // sent.
                successUpdate = KwaiConversationBiz.getInstance(environmentInfo.bizTag)
                        .insertConversations(needUpdateConversationList, true);
            }

            int conversationCount = KwaiConversationBiz.getInstance(action).getAllConversationsCount();

            if (successUpdate) {
                StatsReporter statsReporter = StatsReporter.getInstance(environmentInfo.bizTag);
                Map<String, Object> params = statsReporter.createEventParams("IMSDK.Conversation.SubBizAggregate");
                params.put("subBiz", action);
                params.put("aggregateCount", unReadMessageCountSumBySubBiz);
                params.put("totalSessionCount", conversationCount);
                statsReporter.addStartTime(params, start);
                // The success event is passed a sampling rate of 0.0001 together with the query
                // value, the session total and the start time.
                statsReporter.reportSampled(params, 0.0001f);

            } else {
                // A failed insert is reported every time, with error code 90000 and the same value
                // and session total as the success event.
                StatsReporter.getInstance(environmentInfo.bizTag).reportFailure(
                        action, unReadMessageCountSumBySubBiz, conversationCount,
                        new KwaiIMException(90000, "subbiz aggregate failed")
                );
            }
        }
    }
}
