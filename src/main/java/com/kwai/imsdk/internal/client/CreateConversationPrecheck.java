/*
 * Guards the server fetch during conversation creation. If the session is not logged in it fails
 * at once with 1000, and if no network is available it fails with 1002, checked in that order.
 * Otherwise it fetches the conversation for the captured target and type, gives up after ten
 * seconds, and unwraps the result into its payload. The value it receives is ignored.
 */
package com.kwai.imsdk.internal.client;

import action.ImException;

import com.kwai.chat.sdk.signal.SignalManager;

import com.kwai.imsdk.Conversation;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pipeline.FetchConversationCallable;

import io.reactivex.Observable;

import tools.NetworkUtils;

import io.reactivex.functions.Function;

// 检测是否登录和是否有网络
public final class CreateConversationPrecheck implements Function {
    public final MessageClient messageClient;
    public final Conversation conversation;

    public CreateConversationPrecheck(MessageClient client, Conversation conv) {
        messageClient = client;
        conversation = conv;
    }

    @Override
    public final Object apply(Object obj) {
        MessageClient client = messageClient;
        Conversation conversation = this.conversation;
        Objects.requireNonNull(client);
        boolean isLoggedIn = SignalManager.getInstance().getSession().isLoggedIn();
        if (!isLoggedIn) {
            return Observable.error(new ImException(1000, "user not login"));
        } else if (!NetworkUtils.isNetworkAvailable()) {
            return Observable.error(new ImException(1002, "no network"));
        } else {
            String target = conversation.getTarget();
            int targetType = conversation.getTargetType();
            // fromCallable defers the fetch until subscription, so the ten-second timeout starts
            // when the downstream subscribes.
            return Observable.fromCallable(new FetchConversationCallable(client, target, targetType))
                    .timeout(10000L, TimeUnit.MILLISECONDS)
                    .flatMap(SendProtoResultMapper.INSTANCE);
        }
    }
}
