/*
 * Deserializes a batch of feed JSON strings into BaseFeed objects and discards the results, inside
 * a named trace section. It does none of this when FeedDeserializer says to skip
 * pre-deserialization for video.
 */
package app.feed;

import android.os.Trace;

import com.kuaishou.android.model.feed.FeedDeserializer;
import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;

import json.JsonSerializer;

import app.utils.DebugFlags;

public final class PreFeedDeserializeTask implements Runnable {
    public final String traceName;
    public final String[] feedJsons;

    public PreFeedDeserializeTask(String traceName, String[] feedJsons) {
        this.traceName = traceName;
        this.feedJsons = feedJsons;
    }

    @Override
    public final void run() {
        // The skip path still records an empty trace section, so skipped runs remain visible in
        // traces.
        if (FeedDeserializer.shouldSkipPreDeserialize(PhotoType.VIDEO)) {
            Trace.beginSection("skipPreFeedDeserializer");
            Trace.endSection();
        } else {
            Trace.beginSection(traceName);
            for (String json : feedJsons) {
                try {
                    JsonSerializer.INSTANCE.deserialize(json, BaseFeed.class);
                } catch (Throwable e) {
                    // Only when DebugFlags.DEBUG is set does a failure propagate; otherwise the
                    // bad entry is ignored and the loop continues with the next string.
                    if (DebugFlags.DEBUG) {
                        throw e;
                    }
                }
            }

            Trace.endSection();
        }
    }
}
