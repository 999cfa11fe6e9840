/*
 * Immutable frame description serialized by Gson: width, height and a timestamp, with constructor
 * arguments in width, height, time order.
 */
package app.canvas;

public final class FrameInfo2 {

    @com.google.gson.annotations.SerializedName("height")

    public final int height;

    @com.google.gson.annotations.SerializedName("timestamp")

    public final long timestamp;

    @com.google.gson.annotations.SerializedName("width")

    public final int width;

    public FrameInfo2(int w, int h, long t) {

        this.width = w;

        this.height = h;

        this.timestamp = t;

    }

}
