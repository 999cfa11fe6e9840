/*
 * Stores the conversation carried by a pending message in the local conversation store, then emits
 * that conversation. It wraps the message in a one-element list for the batch insert. Follow-up
 * notification goes to the thread pool only when the pending list is non-empty. Any exception is
 * logged and returned as an error Observable with code 1001, so the failure moves through the
 * stream instead of being thrown.
 */
package com.kwai.imsdk.internal.client;

import action.ImException;

import async.ThreadPool;

import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.internal.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.log.LogUtil2;

import pipeline.NotifyConversationTask;

import storage.ConversationStore;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class ConversationInsertMapper implements Function {
    public final MessageClient messageClient;
    /**
     * Passed straight to insertConversations; CreateSuccessMapper sets it to the inverse of its
     * sync flag.
     */
    public final boolean notify;

    public ConversationInsertMapper(MessageClient client, boolean notify) {
        messageClient = client;
        this.notify = notify;
    }

    @Override
    public final Object apply(Object obj) {
        MessageClient client = messageClient;
        boolean notify = this.notify;
        MessageClient.PendingMessage pending = (MessageClient.PendingMessage) obj;
        Objects.requireNonNull(client);
        try {
            ArrayList<Conversation> list = new ArrayList<>();
            list.add(pending.message);
            ConversationStore.getInstance(client.context).insertConversations(list, notify);
            if (!CollectionUtils.isEmpty(pending.list)) {
                ThreadPool.execute(new NotifyConversationTask(client, pending));
            }
            return Observable.just(pending.message);
        } catch (Exception e) {
            LogUtil2.logThrowable(e);
            return Observable.error(new ImException(1001, "database error"));
        }
    }
}
