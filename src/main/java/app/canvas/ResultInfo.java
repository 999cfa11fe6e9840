/*
 * Gson-mapped outcome that always carries a primitive timestamp, alongside a nullable width,
 * height and error.
 */
package app.canvas;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultInfo {

    @com.google.gson.annotations.SerializedName("error")

    public final String error;

    @com.google.gson.annotations.SerializedName("height")

    public final Integer height;

    /**
     * This is a primitive long, so it is always present with a value, even 0, unlike the boxed
     * fields.
     */
    @com.google.gson.annotations.SerializedName("timestamp")

    public final long timestamp;

    @com.google.gson.annotations.SerializedName("width")

    public final Integer width;

    public ResultInfo(long timestamp, Integer width, Integer height, String error) {

        this.timestamp = timestamp;

        this.width = width;

        this.height = height;

        this.error = error;

    }

    /**
     * The timestamp is always passed through; bit 2 nulls the width and bit 4 nulls the height.
     */
    public ResultInfo(long timestamp, Integer width, Integer height, String error, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this(timestamp, 

             (mask & 2) != 0 ? null : width, 

             (mask & 4) != 0 ? null : height,

             null);

    }

}
