package com.kwai.evmero.js;

import androidx.annotation.Keep;

import pj.g_2;

/**
 * @deprecated 这个类是用来作为Kanas给JS提供的带有Element的SyncTask的参数
 */
@Deprecated
@Keep
public final class JsElement extends JsParams {
    public g_2 elementParams;
    public String action;
    public g_2 content;
}
