/*
 * Shared predicate that keeps only messages not marked invisible, so a filter using it drops
 * hidden messages from the stream.
 */
package com.kwai.imsdk.internal.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

import com.kwai.imsdk.msg.Message;

import io.reactivex.functions.Predicate;

public final class VisibleMsgFilter implements Predicate {
    public static final VisibleMsgFilter INSTANCE = new VisibleMsgFilter();

    @Override
    public final boolean test(Object obj) {
        Message message = (Message) obj;
        BizDispatcher<MessageClient> dispatcher = MessageClient.dispatcher;
        return !message.isInvisibleMsg();
    }
}
