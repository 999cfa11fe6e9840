/*
 * Lenient Gson adapter for doubles: JSON null, an empty string, the text "null" in any case, or
 * anything parseDouble rejects all read as 0.0, while write passes the Number straight to the
 * writer.
 */
package com.kwai.middleware.skywalker.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.Metadata;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        String value;
        // Default result, returned unchanged for a null reader, a JSON null and every rejected
        // value.
        Double valueOf = Double.valueOf(0.0d);
        if (reader != null) {
            if (reader.peek() == JsonToken.NULL) {
                // The null token must still be consumed so that the reader moves past it before
                // 0.0 is returned.
                reader.nextNull();
            } else {
                try {
                    // nextString also accepts numeric tokens, so both 3.5 and "3.5" reach
                    // parseDouble, while "abc" throws and leaves 0.0.
                    value = reader.nextString();
                    if (!Intrinsics.areEqual("", value) && !StringsKt.equals("null", value, true)) {
                        String result = value;
                        Intrinsics.checkExpressionValueIsNotNull(result, "result");
                        valueOf = Double.valueOf(Double.parseDouble(result));
                    }
                } catch (Exception ignored) {
                    // unparseable values fall back to the default
                }
            }
        }
        return valueOf;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        Number number = (Number) value;
        if (writer != null) {
            // JsonWriter writes a null Number as JSON null.
            writer.value(number);
        }
    }
}
