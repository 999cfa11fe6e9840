/*
 * Shared stateless consumer that logs any throwable it receives under the MessageClient tag, for
 * use as a subscription's error callback.
 */
package com.kwai.imsdk.internal.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

import app.log.LogUtil2;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        BizDispatcher<MessageClient> dispatcher = MessageClient.dispatcher;
        LogUtil2.exception("MessageClient", throwable);
    }
}
