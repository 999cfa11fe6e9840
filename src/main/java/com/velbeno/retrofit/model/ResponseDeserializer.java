package com.velbeno.retrofit.model;

import api.ResponseWrapper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import response.Response2;

/**
 * Reads a server reply into a Response2 (or a ResponseWrapper): the body is the reply read as the
 * type argument (a String body is the reply's text); the result code and the error message are
 * the reply's "result" and "error_msg"; a ResponseWrapper's error type and detail are its
 * "error" object's "type" and "detail" ("" when absent).
 */
public class ResponseDeserializer implements JsonDeserializer<Response2<?>> {
    @Override
    public Response2<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Type bodyType = typeOfT instanceof ParameterizedType
                ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
        Object body = bodyType == String.class ? json.toString() : context.deserialize(json, bodyType);
        JsonObject reply = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        int result = reply.has("result") ? reply.get("result").getAsInt() : 0;
        String errorMessage = string(reply, "error_msg");
        Class<?> raw = typeOfT instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) typeOfT).getRawType() : (Class<?>) typeOfT;
        if (!ResponseWrapper.class.isAssignableFrom(raw)) {
            return new Response2<>(body, result, errorMessage, json);
        }
        JsonObject error = reply.has("error") && reply.get("error").isJsonObject()
                ? reply.getAsJsonObject("error") : new JsonObject();
        String errorType = string(error, "type");
        String errorDetail = string(error, "detail");
        return new ResponseWrapper<>(body, result, errorMessage, json,
                errorType == null ? "" : errorType, errorDetail == null ? "" : errorDetail);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
