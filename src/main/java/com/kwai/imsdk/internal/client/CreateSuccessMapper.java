/*
 * Handles a successful server creation. It logs the returned session id, type, name and owner, and
 * reports a stat for the conversation's target type with the original start time. It then persists
 * the conversation and inserts it. The persist and insert steps are chained with flatMap, so the
 * insert runs only on what the persist step emits, and both steps get the same notify flag.
 */
package com.kwai.imsdk.internal.client;

import com.kwai.imsdk.Conversation;

import java.util.Objects;

import app.log.LogUtil2;
import app.log.MethodTimer;

import pipeline.ConversationPersistMapper;

import proto.ImBasicProto.LongPairMessage;
import proto.ImConversationProto.ConversationPayload;

import stat.StatReporter;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class CreateSuccessMapper implements Function {
    public final MessageClient messageClient;
    public final MethodTimer logger;
    public final Conversation conversation;
    public final long startTimeMillis;
    public final boolean needSync;

    public CreateSuccessMapper(MessageClient client, MethodTimer logger, Conversation conv, long start, boolean sync) {
        messageClient = client;
        this.logger = logger;
        conversation = conv;
        startTimeMillis = start;
        needSync = sync;
    }

    @Override
    public final Object apply(Object obj) {
        MessageClient mc = messageClient;
        MethodTimer logger = this.logger;
        Conversation conv = conversation;
        long start = startTimeMillis;
        boolean needSync = this.needSync;
        ConversationPayload payload = (ConversationPayload) obj;
        Objects.requireNonNull(mc);
        StringBuilder sb = new StringBuilder();
        sb.append("create success ");
        sb.append(payload.sessionId);
        sb.append(", ");
        sb.append(payload.sessionType);
        sb.append(", ");
        sb.append(payload.sessionName);
        sb.append(", ");
        LongPairMessage longPair = payload.owner;
        // The owner is optional; when it is absent the log shows null instead of failing on the
        // dereference.
        sb.append(longPair != null ? Long.valueOf(longPair.value) : null);
        String detail = sb.toString();
        LogUtil2.info(logger.stepSummary(detail));

        StatReporter.getInstance(mc.context).report(1, 1, conv.getTargetType(), 0, start);

        // Notification is suppressed when a sync is requested. CreateConversationMapper passes its
        // checkVisible flag here as needSync, so a create with the visibility check persists
        // without notifying.
        boolean notify = !needSync;
        return Observable.just(payload)
                .flatMap(new ConversationPersistMapper(mc, conv, notify))
                .flatMap(new ConversationInsertMapper(mc, notify));

    }
}
