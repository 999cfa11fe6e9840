/*
 * Carries an optional width and height that Gson reads from the JSON keys of the same names;
 * either stays null when absent.
 */
package app.image.component;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class ImageSize {

    @SerializedName("height")
    @Nullable
    public final Integer height;

    @SerializedName("width")
    @Nullable
    public final Integer width;

    public ImageSize() {
        // Mask 3 sets bits 0 and 1, so both width and height fall back to null.
        this(null, null, 3, null);
    }

    public ImageSize(@Nullable Integer width, @Nullable Integer height) {
        this.width = width;
        this.height = height;
    }

    // Substitutes defaults (null) for the arguments whose bit is set in mask.
    public ImageSize(Integer width, Integer height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : width, (mask & 2) != 0 ? null : height);
    }
}
