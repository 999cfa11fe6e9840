/*
 * Behaviorless holder of a status code, a page name, page JSON and content JSON, built on
 * JsParams.
 */
package com.kwai.evmero.js;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

/**
 * @deprecated 这个类是用来作为Kanas给JS提供的页面特征参数
 */
@Deprecated
@Keep
public final class JsPage extends JsParams {
    public int status;
    public String page;
    public JsonElement pageParams;
    public JsonElement content;
}
