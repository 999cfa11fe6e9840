/*
 * Behaviorless holder of session id, status, element and content JSON, an action, and three
 * integer codes for operation type, direction and task type.
 */
package com.kwai.evmero.js;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

/**
 * @deprecated 这个类是用来作为Kanas给JS提供的SyncTask的参数
 */
@Deprecated
@Keep
public final class JsTask extends JsParams {
    public String sessionId;

    public int status;

    public JsonElement content;
    public JsonElement elementParams;
    public String action;

    public int operationType;
    public int operationDirection;
    public int taskType;
}
