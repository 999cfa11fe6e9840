/*
 * Result listener that casts the result to a StartupResponse and posts a HandlerResultTask
 * carrying it to the host's main handler, so the follow-up runs on that handler's looper.
 */
package com.kwai.evmero;

import app.evmero.report.HandlerResultTask;
import kanascallback.ResultListener;
import startup.StartupResponse;

/***
 * 启动日志请求的回调，通过Handler.post执行后续逻辑。
 */
public final class HandlerResultCallback implements ResultListener {

    public final Evmero host;

    public HandlerResultCallback(Evmero host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object o) {
        StartupResponse response = (StartupResponse) o;
        host.mainHandler.post(new HandlerResultTask(host, response));
    }

}
