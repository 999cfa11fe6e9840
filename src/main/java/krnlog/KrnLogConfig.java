package krnlog;

import android.content.Context;

import json.JsonSerializer;

/**
 * What KRN logging works with, set by the KRN init module before it logs: the app context and the
 * serializer for logged objects.
 */
public final class KrnLogConfig {

    public static Context context;

    public static JsonSerializer serializer;

    private KrnLogConfig() {
    }

    public static void setContext(Context context) {
        KrnLogConfig.context = context;
    }

    public static void setSerializer(JsonSerializer serializer) {
        KrnLogConfig.serializer = serializer;
    }
}
