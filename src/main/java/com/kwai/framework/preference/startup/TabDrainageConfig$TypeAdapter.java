/*
 * Converts FeedDrainageConfig to and from JSON with Gson's streaming API, handling one member,
 * "feedDrainage", whose value is handed to the FeedDrainage adapter fetched from the Gson instance
 * at construction. Reading yields null for a JSON null or for any value that is not an object, and
 * skips unknown members. Writing emits null for a null model and leaves the member out when it is
 * null.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import drainage.FeedDrainage;
import drainage.FeedDrainageConfig;

public final class TabDrainageConfig$TypeAdapter extends com.google.gson.TypeAdapter<FeedDrainageConfig> {
    public static final com.google.gson.reflect.TypeToken<FeedDrainageConfig> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(FeedDrainageConfig.class);
    public final Gson gson;
    public final com.google.gson.TypeAdapter<FeedDrainage> feedDrainageAdapter;

    public TabDrainageConfig$TypeAdapter(Gson gson) {
        this.gson = gson;
        // The nested adapter is looked up once here, so read and write reuse it instead of asking
        // Gson for it on every value.
        feedDrainageAdapter = gson.getAdapter(FeedDrainage$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public FeedDrainageConfig read(com.google.gson.stream.JsonReader in) throws IOException {
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        }
        JsonToken token = in.peek();
        // A string, number or array is consumed whole by skipValue, so the reader ends up past it
        // and the caller gets null instead of an exception.
        if (JsonToken.BEGIN_OBJECT != token) {
            in.skipValue();
            return null;
        }
        in.beginObject();
        FeedDrainageConfig model = new FeedDrainageConfig();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "feedDrainage":
                    model.mFeedDrainage = feedDrainageAdapter.read(in);
                    break;
                // Unknown keys must be skipped, or the next nextName call would find a value token
                // and throw.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return model;
    }

    @Override
    public void write(JsonWriter out, FeedDrainageConfig model)
            throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Leaving the key out when the field is null keeps a round trip stable, because read also
        // leaves mFeedDrainage null when the key is absent.
        if (model.mFeedDrainage != null) {
            out.name("feedDrainage");
            feedDrainageAdapter.write(out, model.mFeedDrainage);
        }
        out.endObject();
    }
}
