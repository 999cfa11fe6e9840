/*
 * Receives the result of JsonConverter.fetchAsync, which may be null.
 */
package app.host;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

import com.google.gson.JsonElement;

@Metadata
public interface JsonCallback {
    void onResult(@Nullable JsonElement data);
}
