/*
 * Stores an Integer-to-Integer map in a greenDAO column as Gson JSON. The greenDAO methods only
 * delegate to the static parseMap and toJson, which other code can call directly. An empty map is
 * written as an empty string. An empty string reads back as a new empty ConcurrentHashMap.
 */
package com.kwai.imsdk.internal.db;

import com.google.gson.Gson;

import text.StringUtils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.kwai.imsdk.internal.util.CollectionUtils;

public final class UnreadRemindCountMapConverter implements PropertyConverter<Map<Integer, Integer>, String> {

    @Override
    public final Map<Integer, Integer> convertToEntityProperty(String str) {
        return parseMap(str);
    }

    @Override
    public final String convertToDatabaseValue(Map<Integer, Integer> map) {
        return toJson(map);
    }

    public static Map<Integer, Integer> parseMap(String json) {
        if (StringUtils.isEmpty(json)) {
            return new ConcurrentHashMap();
        }
        // Gson writes Integer map keys as JSON strings and parses them back. For example, {2=5} is
        // stored as {"2":5} and read back as 2→5.
        return (Map) new Gson().fromJson(json, new TypeToken<ConcurrentHashMap<Integer, Integer>>() {
        }.getType());
    }

    public static String toJson(Map<Integer, Integer> map) {
        return CollectionUtils.isMapEmpty(map) ? "" : new Gson().toJson(map);
    }
}
