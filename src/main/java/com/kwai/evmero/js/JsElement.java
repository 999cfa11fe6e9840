/*
 * Behaviorless holder of element JSON, an action string and JSON content, built on JsParams.
 */
package com.kwai.evmero.js;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

/**
 * @deprecated 这个类是用来作为Kanas给JS提供的带有Element的SyncTask的参数
 */
@Deprecated
@Keep
public final class JsElement extends JsParams {
    public JsonElement elementParams;
    public String action;
    public JsonElement content;
}
