/*
 * Singleton factory for Gson feed adapters. It builds a BaseFeedSerializer for writing FeedEntity
 * objects. It also builds a FeedDeserializerStopWhenFailed that turns JsonObjects into BaseFeed
 * through the supplied Mapper and receives the supplied DeserializeFailureListener. Each call
 * returns a new adapter instance.
 */
package app.model.parts;

import com.google.gson.JsonDeserializer;
import com.kwai.framework.model.decompose.internal.BaseFeedSerializer;
import com.kwai.framework.model.decompose.internal.FeedDeserializerStopWhenFailed;
import com.kwai.framework.model.feed.BaseFeed;

import feed.FeedEntity;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import mapping.Mapper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FeedSerializers {
    @NotNull
    public static final FeedSerializers INSTANCE = new FeedSerializers();

    public FeedSerializers() {
    }

    @NotNull
    public final JsonSerializer<FeedEntity> createSerializer() {
        return new BaseFeedSerializer();
    }

    @NotNull
    public final JsonDeserializer<BaseFeed> createDeserializer(@NotNull Mapper<JsonObject, BaseFeed> baseFeedFunction, @NotNull DeserializeFailureListener logger) {
        Intrinsics.checkNotNullParameter(baseFeedFunction, "baseFeedFunction");
        // Both arguments are checked here, so a null fails at creation rather than later during
        // deserialization.
        Intrinsics.checkNotNullParameter(logger, "logger");
        return new FeedDeserializerStopWhenFailed(baseFeedFunction, logger);
    }
}
