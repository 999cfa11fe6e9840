/*
 * Rx function that turns an ImSendProtoResult into an Observable: a success passes the result on,
 * and anything else becomes an ImSendException error.
 */
package app.im;

import com.kwai.imsdk.ImClient;

import java.util.Objects;

import result.ImSendException;
import result.ImSendProtoResult;

import util.ProtoResults;

public final class SendResultMapper implements io.reactivex.functions.Function {

    public final ImClient client;

    public SendResultMapper(ImClient client) {
        this.client = client;
    }

    @Override
    public final Object apply(Object o) {
        ImSendProtoResult imSendProtoResult = (ImSendProtoResult) o;
        // Throws NullPointerException here when the mapper was built with a null client.
        Objects.requireNonNull(this.client);
        if (ProtoResults.isSuccess(imSendProtoResult)) {
            return io.reactivex.Observable.just(imSendProtoResult);
        }
        // A null result maps to code 1007 with a fixed message, while a non-null failure keeps its
        // own code and message.
        return imSendProtoResult != null ? io.reactivex.Observable.error(new ImSendException(imSendProtoResult.getCode(), imSendProtoResult.getMessage())) : io.reactivex.Observable.error(new ImSendException(1007, "ImSendProtoResult is empty"));
    }
}
