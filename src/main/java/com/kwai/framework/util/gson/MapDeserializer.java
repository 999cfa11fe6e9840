/*
 * Turns a Gson JSON tree into plain Java values by recursion. Arrays become ArrayLists, objects
 * become LinkedTreeMaps keyed by member name, and primitives become Boolean, String, Long or
 * Double. deserialize exposes this conversion as a JsonDeserializer for Map<String, Object>.
 */
package com.kwai.framework.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapDeserializer implements JsonDeserializer<Map<String, Object>> {
    public Object toJavaObject(JsonElement json) {
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            Iterator<JsonElement> jsonArrayIterator = json.getAsJsonArray().iterator();
            while (jsonArrayIterator.hasNext()) {
                list.add(toJavaObject(jsonArrayIterator.next()));
            }
            return list;
        }

        if (json.isJsonObject()) {
            // LinkedTreeMap keeps the members in the order the JSON object lists them.
            Map<String, Object> map = new LinkedTreeMap<>();
            Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry: entrySet) {
                map.put(entry.getKey(), toJavaObject(entry.getValue()));
            }
            return map;
        }

        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isString()) {
                return primitive.getAsString();
            } else if (primitive.isNumber()) {
                Number number = primitive.getAsNumber();
                // Whole numbers become Long and others Double. 3.0 gives 3L; 2.5 stays 2.5 because
                // it differs from its truncated longValue 2.
                if (number.doubleValue() == number.longValue()) {
                    return number.longValue();
                } else {
                    return number.doubleValue();
                }
            }

            return null;
        }

        // Reached for JsonNull, so JSON null values show up as null entries in lists and maps.
        return null;
    }

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The top-level element must be a JSON object. An array produces a List and the cast to
        // Map fails with ClassCastException, while JSON null returns null.
        return (Map<String, Object>)toJavaObject(json);
    }
}
