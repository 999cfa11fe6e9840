/*
 * Converts between a PhoneLevelPerfInfo and a Gson JSON object. Both directions use the same keys,
 * common_perf, render_perf and status, so a serialized object reads back with the same three
 * fields.
 */
package com.kwai.framework.perf.phonelevel;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import com.google.gson.JsonObject;

import utils.JsonUtil;

public class PhoneLevelConfigAdapter implements com.google.gson.JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement value, Type type, com.google.gson.JsonDeserializationContext context) throws JsonParseException {
        // The cast throws ClassCastException when the element is an array, primitive or JSON null
        // rather than an object. Absent keys take the defaults passed here: empty strings for both
        // perf fields and 0 for status.
        JsonObject jsonObject = (JsonObject) value;
        model.PhoneLevelPerfInfo phoneLevelPerfInfo = new model.PhoneLevelPerfInfo();
        phoneLevelPerfInfo.mCommonPerf = JsonUtil.getString(jsonObject, "common_perf", "");
        phoneLevelPerfInfo.mRenderPerf = JsonUtil.getString(jsonObject, "render_perf", "");
        phoneLevelPerfInfo.mStatus = JsonUtil.getInt(jsonObject, "status", 0);
        return phoneLevelPerfInfo;
    }

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializeContext) {
        model.PhoneLevelPerfInfo phoneLevelPerfInfo = (model.PhoneLevelPerfInfo) o;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("common_perf", phoneLevelPerfInfo.mCommonPerf);
        jsonObject.addProperty("render_perf", phoneLevelPerfInfo.mRenderPerf);
        jsonObject.addProperty("status", phoneLevelPerfInfo.mStatus);
        return jsonObject;
    }
}
