/*
 * Gson TypeToken for a Map<String, Object> that also holds a ConfigListener, pairing the target
 * map type with that listener.
 */
package com.kuaishou.krn.nsr;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import app.ralrovan.ConfigListener;

public class NsrPreRequestConfigTypeToken extends TypeToken<Map<String, Object>> {
    public final ConfigListener configListener;

    public NsrPreRequestConfigTypeToken(ConfigListener configListener) {
        this.configListener = configListener;
    }
}
