package com.kwai.evmero.js;

import androidx.annotation.Keep;

import pj.g_2;

/**
 * @deprecated 这个类是用来作为Kanas给JS提供的SyncTask的参数
 */
@Deprecated
@Keep
public final class JsTask extends JsParams {
    public String sessionId;

    public int status;

    public g_2 content;
    public g_2 elementParams;
    public String action;

    /**
     * These three ints are stored as given; nothing here checks their values.
     */
    public int operationType;
    public int operationDirection;
    public int taskType;
}
