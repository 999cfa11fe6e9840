/*
 * Records the outcome of one warmup resource as two ids plus integer type, status and error codes.
 * A nested adapter writes all five fields as JSON properties and reads them back by key. TYPE_KEY
 * serves the annotation, the serializer and the deserializer, so the "type" key is written in one
 * place.
 */
package com.kwai.framework.prefetcher.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.google.gson.annotations.SerializedName;

public class WarmupResourceResult implements Serializable {
    public static final long serialVersionUID = -4801562566602702704L;
    @SerializedName("resourceId")
    public String resourceId;

    @SerializedName("resourceKey")
    public String resourceKey;

    /**
     * The annotation can use TYPE_KEY even though it is declared below, because it is a
     * compile-time constant.
     */
    @SerializedName(TYPE_KEY)
    public int type;

    @SerializedName("status")
    public int status;

    @SerializedName("error")
    public int error;

    public static final String TYPE_KEY = "type";

    /**
     * The adapter starts from this constructor, so any code the JSON leaves out stays 0 and any id
     * it leaves out stays null.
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


    public static final class WarmupResourceResultAdapter implements JsonSerializer<WarmupResourceResult>, JsonDeserializer<WarmupResourceResult> {
        public static WarmupResourceResultAdapter instance;

        @Override
        public JsonElement serialize(WarmupResourceResult src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            // Null ids become JSON null properties instead of being left out.
            jsonObject.addProperty("resourceId", src.resourceId);
            jsonObject.addProperty("resourceKey", src.resourceKey);
            jsonObject.addProperty(WarmupResourceResult.TYPE_KEY, src.type);
            jsonObject.addProperty("status", src.status);
            jsonObject.addProperty("error", src.error);
            return jsonObject;
        }

        @Override
        public WarmupResourceResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            WarmupResourceResult src = new WarmupResourceResult();
            // Keys are matched in any order and unknown keys are ignored. A value that cannot be
            // read as a number makes getAsInt throw, for example NumberFormatException on a string
            // like "abc".
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                final String key = entry.getKey();
                final JsonElement object = entry.getValue();
                switch (key) {
                    case "resourceId":
                        src.resourceId = object.getAsString();
                        break;
                    // A constant String can serve as a switch label, so the reader matches the
                    // same key the writer uses.
                    case WarmupResourceResult.TYPE_KEY:
                        src.type = object.getAsInt();
                        break;
                    case "status":
                        src.status = object.getAsInt();
                        break;
                    case "error":
                        src.error = object.getAsInt();
                        break;
                    case "resourceKey":
                        src.resourceKey = object.getAsString();
                        break;
                }
            }
            return src;
        }
    }
}
