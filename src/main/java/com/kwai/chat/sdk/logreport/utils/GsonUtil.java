/*
 * Static JSON helpers that serialize and parse through one Gson instance, so every caller gets the
 * same default Gson settings.
 */
package com.kwai.chat.sdk.logreport.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson.
 */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * This overload takes a Type, which can carry generic arguments such as a List element class
     * that a plain Class cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
