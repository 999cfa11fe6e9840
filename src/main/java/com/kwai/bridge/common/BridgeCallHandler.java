/*
 * Adapts a bridge object to the string-based invoker interface. Each invoke passes the raw params
 * string to the wrapped bridge and maps its reactive result into an ActionResult stream. It then
 * subscribes adapters that forward success or error to the bridge callback. JSON-string bridges go
 * through ResultCheckMapper, which fails the stream on a result code other than 1. Other bridges
 * that are not DirectBridge go through ResultWrapMapper, which wraps whatever value they emit.
 */
package com.kwai.bridge.common;

import android.annotation.SuppressLint;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeMethodInvoker;

import app.bridge.context.BridgeContext;

import bridgecore.BaseBridge;
import bridgecore.BridgeAction;

import bridgeimpl.DirectBridge;
import bridgeimpl.JsonStringBridge;

import event.ActionResult;

import platform.bridge.ErrorCallbackAdapter;
import platform.bridge.SuccessCallbackAdapter;

import com.kwai.yoda.bridge.YodaException;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BridgeCallHandler implements BridgeMethodInvoker<String> {
    public BaseBridge bridge;

    public BridgeCallHandler(BaseBridge bridge) {
        this.bridge = bridge;
    }

    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    @Override
    public void invoke(@NotNull BridgeContext bridgeContext,
                       @NotNull String params, @Nullable BridgeCallback<String> bridgeCallback)
            throws YodaException {
        // The action only carries the params to the general handle path; the JSON-string path
        // passes the params string directly.
        BridgeAction action = new BridgeAction();
        action.params = params;

        Observable<? extends ActionResult> result = null;
        // The JSON-string check comes first. A DirectBridge matches neither branch, so result
        // stays null and no subscription is made here.
        if (this.bridge instanceof JsonStringBridge) {
            result = ((JsonStringBridge) this.bridge).handleJson(null, params).
                    flatMap(ResultCheckMapper.INSTANCE);
        } else if (!(this.bridge instanceof DirectBridge)) {
            result = this.bridge.handle(null, action).flatMap(ResultWrapMapper.INSTANCE);
        }

        if (null != result) {
            result.subscribe(new SuccessCallbackAdapter(this, bridgeCallback),
                    new ErrorCallbackAdapter(bridgeCallback));
        }
    }
}
