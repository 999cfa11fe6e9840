package lz1;

import com.google.gson.JsonObject;

import json.JsonSerializer;

/**
 * The template page's funnel params: the page session's task id and the values the page adds.
 * TemplateFunnel reports them when it finishes.
 */
public final class TemplateFunnelHelper {
    public static final TemplateFunnelHelper INSTANCE = new TemplateFunnelHelper();

    public static String taskId = "";

    private final JsonObject params = new JsonObject();

    private TemplateFunnelHelper() {
    }

    public synchronized void addParam(String key, Object value) {
        params.add(key, JsonSerializer.gson.toJsonTree(value));
    }

    public synchronized JsonObject getParams() {
        return params.deepCopy();
    }
}
