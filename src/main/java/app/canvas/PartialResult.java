/*
 * Gson-mapped result whose four fields are all boxed, so any of width, height, timestamp and error
 * may be null.
 */
package app.canvas;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PartialResult {

    @com.google.gson.annotations.SerializedName("error")

    public final String error;

    @com.google.gson.annotations.SerializedName("height")

    public final Integer height;

    @com.google.gson.annotations.SerializedName("timestamp")

    public final Long timestamp;

    @com.google.gson.annotations.SerializedName("width")

    public final Integer width;

    public PartialResult(Integer width, Integer height, Long timestamp, String error) {

        this.width = width;

        this.height = height;

        this.timestamp = timestamp;

        this.error = error;

    }

    /**
     * Bits 4 and 8 null the timestamp and error arguments.
     */
    public PartialResult(Integer width, Integer height, Long timestamp, String error, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this(null, null,

                (mask & 4) != 0 ? null : timestamp,

                (mask & 8) != 0 ? null : error);

    }

    /**
     * Passes mask 15, so every field ends up null.
     */
    public PartialResult() {

        this(null, null, null, null, 15, null);

    }

}
