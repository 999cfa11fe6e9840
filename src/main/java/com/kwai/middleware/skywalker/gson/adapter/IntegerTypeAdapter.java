/*
 * Lenient Gson adapter for ints that works like the double adapter: JSON null, an empty string,
 * "null", "0.0" and any text parseInt rejects all read as 0, and write passes the Number through.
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
public final class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        String value;
        // Default result, returned for a null reader, a JSON null and every rejected value.
        Integer valueOf = 0;
        if (reader != null) {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                try {
                    value = reader.nextString();
                    // "0.0" is skipped because parseInt rejects decimals; other decimals still
                    // reach parseInt and throw, so 2.0 reads as 0, not 2.
                    if (!Intrinsics.areEqual("", value) && !StringsKt.equals("null", value, true) && !StringsKt.equals("0.0", value, true)) {
                        String result = value;
                        Intrinsics.checkExpressionValueIsNotNull(result, "result");
                        // Values outside the int range, such as 3000000000, make parseInt throw,
                        // so they also read as 0.
                        valueOf = Integer.valueOf(Integer.parseInt(result));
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
