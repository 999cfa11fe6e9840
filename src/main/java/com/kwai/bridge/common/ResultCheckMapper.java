/*
 * Turns a bridge result into a one-item ActionResult stream when its result code is 1. Any other
 * code becomes an error stream carrying a YodaException with that code and the message, or an
 * empty string when the message is null.
 */
package com.kwai.bridge.common;

import bridgeimpl.BridgeResult;

import event.ActionResult;

import com.kwai.yoda.bridge.YodaException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultCheckMapper implements Function<BridgeResult, Observable<ActionResult>> {
    public static final ResultCheckMapper INSTANCE = new ResultCheckMapper();

    @Override
    public final Observable<ActionResult> apply(BridgeResult it) {
        return it.mResult == 1 ?
                Observable.just(ActionResult.of(it)) :
                Observable.error(
                        new YodaException(it.mResult, it.mMessage == null ? "" : it.mMessage));
    }
}
