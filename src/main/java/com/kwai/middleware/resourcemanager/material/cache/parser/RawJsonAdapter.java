/*
 * Gson TypeAdapter that keeps a JSON subtree as a String: read parses the next value into a tree
 * and returns its compact text, and write emits that text back unchanged.
 */
package com.kwai.middleware.resourcemanager.material.cache.parser;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads any JSON value as its raw JSON text.
 */
@Metadata
public final class RawJsonAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // The whole next value is consumed, so objects and arrays are read in full; for example
        // {"a": 1} becomes {"a":1}.
        String str = JsonParser.parseReader(reader).toString();
        Intrinsics.checkNotNullExpressionValue(str, "JsonParser().parse(reader).toString()");
        return str;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // value must be a String holding valid JSON, because jsonValue writes it unescaped; a null
        // writer skips output.
        String str = (String) value;
        if (writer != null) {
            writer.jsonValue(str);
        }
    }
}
