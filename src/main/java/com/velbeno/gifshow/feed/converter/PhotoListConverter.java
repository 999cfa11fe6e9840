/*
 * Retrofit converter that turns a PhotoList into a JSON string of its items, using the shared Gson
 * instance. The list adapter is looked up once per converter, and each convert call writes into a
 * fresh in-memory okio buffer and reads it back as UTF-8.
 */
package com.velbeno.gifshow.feed.converter;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;

import retrofit2.Converter;

import app.photo.PhotoItem;
import app.photo.PhotoList;

import gson.shared.GsonHolder;

public final class PhotoListConverter implements Converter<PhotoList, String>
{
    public static final Charset UTF_8;
    public final TypeAdapter<List<PhotoItem>> mAdapter;
    public final Gson mGson;
    
    static {
        UTF_8 = Charset.forName("UTF-8");
    }
    
    public PhotoListConverter() {
        this.mGson = GsonHolder.GSON;
        // The anonymous TypeToken subclass keeps the generic element type PhotoItem for the
        // adapter lookup.
        this.mAdapter = this.mGson.getAdapter(new TypeToken<List<PhotoItem>>() {});
    }
    
    @Override
    public String convert(final PhotoList photoList) throws IOException {
        final Buffer buffer = new Buffer();
        final JsonWriter jsonWriter = this.mGson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), PhotoListConverter.UTF_8));
        this.mAdapter.write(jsonWriter, photoList.mList);
        // Closing flushes the characters the OutputStreamWriter still holds into the buffer;
        // reading before that could return truncated JSON.
        jsonWriter.close();
        return buffer.readString(PhotoListConverter.UTF_8);
    }
}
