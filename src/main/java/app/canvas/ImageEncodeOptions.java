/*
 * Gson-mapped encoding options that pair a MIME type with a quality number; the no-arg constructor
 * yields type "image/png" and quality 1.0.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageEncodeOptions {

    @com.google.gson.annotations.SerializedName("quality")

    public final double quality;

    @com.google.gson.annotations.SerializedName("type")

    public final String type;

    public final double getQuality() {

        return this.quality;

    }

    public final String getType() {
        return this.type;
    }

    public ImageEncodeOptions(String type, double quality) {

        Intrinsics.checkNotNullParameter(type, "type");

        this.type = type;

        this.quality = quality;

    }

    /**
     * Bit 1 substitutes "image/png" for the type and bit 2 substitutes 1.0 for the quality. Mask 3
     * applies both, so the null type passed by the no-arg constructor never reaches the non-null
     * check.
     */
    public ImageEncodeOptions(String type, double quality, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this((mask & 1) != 0 ? "image/png" : type,

                (mask & 2) != 0 ? 1.0 : quality);

    }

    public ImageEncodeOptions() {

        this(null, 0.0d, 3, null);

    }

}
