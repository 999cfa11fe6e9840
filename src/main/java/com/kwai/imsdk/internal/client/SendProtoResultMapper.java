/*
 * Shared mapper that turns an action result into a stream of its payload, or into an ImException
 * error.
 */
package com.kwai.imsdk.internal.client;

import action.ActionResult;
import action.ImException;

import com.kwai.chat.sdk.signal.BizDispatcher;

import proto.ImConversationProto.ResultPayload;

import resultutil.ResultUtils;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class SendProtoResultMapper implements Function {
    public static final SendProtoResultMapper INSTANCE = new SendProtoResultMapper();

    @Override
    public final Object apply(Object obj) {
        ActionResult result = (ActionResult) obj;
        BizDispatcher<MessageClient> dispatcher = MessageClient.dispatcher;
        // A payload is emitted only when the result is successful and both its response and the
        // response's payload are present. Otherwise a non-null result gives an error with the
        // result's own code and message, and the 1007 error is left for a null result.
        return ResultUtils.isSuccess(result) && result.getResponse() != null && ((ResultPayload) result.getResponse()).payload != null
                ? Observable.just(((ResultPayload) result.getResponse()).payload)
                : result != null
                ? Observable.error(new ImException(result.getErrorCode(), result.getErrorMsg()))
                : Observable.error(new ImException(1007, "ImSendProtoResult is valid"));
    }
}
