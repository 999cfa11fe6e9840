/*
 * Gson TypeToken for a List<Object> that also holds a ResultCallback, so the list type and its
 * callback travel together.
 */
package com.kuaishou.krn.nsr;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import krn.callback.ResultCallback;

public class NsrComponentListTypeToken extends TypeToken<List<Object>> {
    public final ResultCallback resultCallback;

    public NsrComponentListTypeToken(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
