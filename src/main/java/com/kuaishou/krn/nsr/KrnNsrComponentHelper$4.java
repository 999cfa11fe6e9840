package com.kuaishou.krn.nsr;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import krn.callback.ResultCallback;

/**
 * Subclassing TypeToken keeps List<Object> readable at runtime; the captured callback is only
 * stored here.
 */
public class KrnNsrComponentHelper$4 extends TypeToken<List<Object>> {
    public final ResultCallback val$resultCallback;

    public KrnNsrComponentHelper$4(ResultCallback resultCallback) {
        this.val$resultCallback = resultCallback;
    }
}
