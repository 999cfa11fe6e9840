/*
 * Declares a callback that receives a possibly null BaseFeed, the Throwable, a JsonElement and the
 * target Type.
 */
package app.model.parts;

import com.kwai.framework.model.feed.BaseFeed;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeserializeFailureListener {
    void onFailure(@Nullable BaseFeed baseFeed, @NotNull Throwable throwable, @NotNull JsonElement bundleFilters, @NotNull Type type);
}
