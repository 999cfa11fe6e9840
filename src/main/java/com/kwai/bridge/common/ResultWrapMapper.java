/*
 * Wraps each emitted value with the shared ResultWrapJsonAction and emits it as a single
 * ActionResult. Unlike ResultCheckMapper, it never turns a value into an error stream itself.
 */
package com.kwai.bridge.common;

import bridgecore.ResultWrapJsonAction;

import event.ActionResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultWrapMapper implements Function<Object, Observable<ActionResult>> {
    public static final ResultWrapMapper INSTANCE = new ResultWrapMapper();

    @Override
    public final Observable<ActionResult> apply(Object o) {
        return Observable.just(ActionResult.of(ResultWrapJsonAction.INSTANCE.wrap(o)));
    }
}
