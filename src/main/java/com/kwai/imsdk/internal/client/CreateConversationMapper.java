/*
 * Picks server-side or local creation of a conversation, based on the Boolean emitted upstream.
 * The server path chains several steps: it parses the target, maps it through
 * ConversationTargetMapper, checks login and network in CreateConversationPrecheck, then persists
 * through CreateSuccessMapper. onErrorReturn hands any error from those steps to
 * CreateFailureHandler, so a failure there becomes a value instead of ending the stream. The local
 * path emits the result of createConversationLocally directly.
 */
package com.kwai.imsdk.internal.client;

import com.kwai.chat.sdk.client.MessageException;
import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.internal.SdkInstanceProvider;

import java.util.Objects;

import app.log.LogUtil2;
import app.log.MethodTimer;

import pipeline.ConversationTargetMapper;
import pipeline.CreateFailureHandler;

import text.StringUtilsKt;

import io.reactivex.Observable;

import tools.TimeUtils;

import io.reactivex.functions.Function;

public final class CreateConversationMapper implements Function {
    public final MessageClient messageClient;
    public final boolean checkVisible;
    public final MethodTimer logger;
    public final Conversation conversation;

    public CreateConversationMapper(MessageClient mc, boolean checkVisible, MethodTimer logger, Conversation conv) {
        messageClient = mc;
        this.checkVisible = checkVisible;
        this.logger = logger;
        conversation = conv;
    }

    @Override
    public final Object apply(Object obj) throws MessageException {
        MessageClient mc = messageClient;
        boolean checkVisible = this.checkVisible;
        MethodTimer logger = this.logger;
        Conversation conversation = this.conversation;
        Boolean pass = (Boolean) obj;
        Objects.requireNonNull(mc);
        // The server path needs the upstream flag to be true and one of three things: no
        // visibility check, no SDK config, or a config with serverCreateEnabled. For example, pass
        // true with checkVisible true and a config whose serverCreateEnabled is false falls
        // through to the local branch.
        if (pass && (!checkVisible
                || SdkInstanceProvider.getInstance().getConfig() == null
                || SdkInstanceProvider.getInstance().getConfig().serverCreateEnabled)) {
            String detail = "createConversationFromServer conversation: " + conversation;
            LogUtil2.debug(logger.stepSummary(detail));
            // The start time and a fresh timer for this server call go to both the success and the
            // failure handler, so either outcome is reported against the same start.
            long start = TimeUtils.currentTimeMillis();
            MethodTimer methodTimer = new MethodTimer("MessageClientcreateConversationFromServer");
            Object targetObs = Observable.just(StringUtilsKt.parseTarget(conversation.getTarget()));
            targetObs = ((Observable) targetObs).flatMap(new ConversationTargetMapper(conversation));
            targetObs = ((Observable) targetObs).flatMap(new CreateConversationPrecheck(mc, conversation));
            targetObs = ((Observable) targetObs).flatMap(new CreateSuccessMapper(mc, methodTimer, conversation, start, checkVisible));
            return ((Observable) targetObs).onErrorReturn(new CreateFailureHandler(mc, methodTimer, conversation, start, checkVisible));
        } else {
            String detail2 = "createConversation conversation: " + conversation;
            LogUtil2.debug(logger.stepSummary(detail2));
            return Observable.just(mc.createConversationLocally(conversation, checkVisible));
        }
    }
}
