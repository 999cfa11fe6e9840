/*
 * Single-method callback that receives the ShareRequest it concerns.
 */
package app.share;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface ShareCallback {
    void onResult(@NotNull ShareRequest request);
}
