package app.payutil;

import com.google.gson.Gson;

import json.JsonSerializer;

/**
 * The pay log's Gson: the program's shared one.
 */
public final class JsonHelper {
    public static final Gson json = JsonSerializer.gson;

    private JsonHelper() {
    }
}
