/*
 * Immutable holder of a non-null tracking type string.
 */
package app.valmedex.state;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TrackInfo {
    @NotNull
    public final String trackType;

    public TrackInfo(@NotNull String trackType) {
        // A `null` argument throws here, so `trackType` is never null.
        Intrinsics.checkNotNullParameter(trackType, "trackType");
        this.trackType = trackType;
    }
}
