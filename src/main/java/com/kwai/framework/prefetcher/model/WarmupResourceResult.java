package com.kwai.framework.prefetcher.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

import pj.g_2;
import pj.i_2;
import pj.k_2;
import pj.l_2;

import qj.c_2;

public class WarmupResourceResult implements Serializable {
    public static final long serialVersionUID = -4801562566602702704L;
    @c_2("resourceId")
    public String resourceId;

    @c_2("resourceKey")
    public String resourceKey;

    /**
     * TYPE_KEY is a compile-time constant, so the annotation, the serializer and the
     * deserializer's case label all share one key name.
     */
    @c_2(TYPE_KEY)
    public int type;

    @c_2("status")
    public int status;

    @c_2("error")
    public int error;

    public static final String TYPE_KEY = "type";

    /**
     * The adapter builds results through this constructor and then fills fields by key.
     */
    public WarmupResourceResult() {
    }

    public WarmupResourceResult(String resourceId, String resourceKey, int type, int status, int error) {
        this.resourceId = resourceId;
        this.resourceKey = resourceKey;
        this.type = type;
        this.status = status;
        this.error = error;
    }


    /**
     * Writes all five fields and reads them back by key. Unknown keys are ignored; missing ints
     * stay 0 and missing strings stay null.
     */
    public static final class WarmupResourceResultAdapter implements l_2<WarmupResourceResult>, JsonDeserializer<WarmupResourceResult> {
        public static WarmupResourceResultAdapter instance;

        @Override
        public g_2 serialize(WarmupResourceResult src, Type typeOfSrc, k_2 context) {
            i_2 jsonObject = new i_2();
            jsonObject.v("resourceId", src.resourceId);
            jsonObject.v("resourceKey", src.resourceKey);
            // The int fields are written as numbers, so they must be read back as ints under the
            // same keys.
            jsonObject.u(WarmupResourceResult.TYPE_KEY, src.type);
            jsonObject.u("status", src.status);
            jsonObject.u("error", src.error);
            return jsonObject;
        }

        @Override
        public WarmupResourceResult deserialize(g_2 json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            WarmupResourceResult src = new WarmupResourceResult();
            for (Map.Entry<String, g_2> entry : json.i().entrySet()) {
                final String key = entry.getKey();
                final g_2 object = entry.getValue();
                switch (key) {
                    case "resourceId":
                        src.resourceId = object.n();
                        break;
                    case WarmupResourceResult.TYPE_KEY:
                        src.type = object.g();
                        break;
                    case "status":
                        src.status = object.g();
                        break;
                    case "error":
                        src.error = object.g();
                        break;
                    case "resourceKey":
                        src.resourceKey = object.n();
                        break;
                }
            }
            return src;
        }
    }
}
