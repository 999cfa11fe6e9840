/*
 * Turns a TabBizParams back into one flat JsonObject, in the layout TabBizParamsDeserializer
 * reads. It walks the runtime class's declared fields with the same skip rules, serializes each
 * value through the Gson context and merges each piece into the result with JsonUtils.merge.
 */
package com.kwai.component.kcube.model.model.gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import hometab.TabBizParams;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import utils.JsonUtils;

public class TabBizParamsSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        TabBizParams tabParams = (TabBizParams) src;
        Field[] fields = tabParams.getClass().getDeclaredFields();
        JsonObject jsonObject = new JsonObject();
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            if (field.getType().isPrimitive() || field.getType().isAssignableFrom(String.class)) {
                continue;
            }
            com.google.gson.annotations.SerializedName annotation = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
            field.setAccessible(true);
            Object val = null;
            try {
                // If the read throws, val stays null and the field is handled as if it held null.
                val = field.get(src);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            JsonObject valObj = null;
            // Without SerializedName, the value's own object members are merged at the top level.
            // getAsJsonObject throws if the value does not serialize to a JSON object.
            if (annotation == null) {
                if (val != null) {
                    valObj = context.serialize(val, val.getClass()).getAsJsonObject();
                }
            } else {
                // With SerializedName, the value is nested under that name. A null value still
                // yields an empty object to merge, and alternate names are never written.
                valObj = new JsonObject();
                if (val != null) {
                    valObj.add(annotation.value(), context.serialize(val, val.getClass()));
                }
            }
            if (valObj != null) {
                JsonUtils.merge(jsonObject, valObj);
            }
        }
        return jsonObject;
    }
}
