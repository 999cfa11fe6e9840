package app.canvas;

import zi2.w_2;

/**
 * timestamp is always present, while width, height and error may be null.
 */
public final class ResultInfo {

    @qj.c_2("error")

    public final String error;

    @qj.c_2("height")

    public final Integer height;

    @qj.c_2("timestamp")

    public final long timestamp;

    @qj.c_2("width")

    public final Integer width;

    public ResultInfo(long timestamp, Integer width, Integer height, String error) {

        this.timestamp = timestamp;

        this.width = width;

        this.height = height;

        this.error = error;

    }

    /**
     * Mask bit 2 clears width and bit 4 clears height; error is always null through this
     * constructor.
     */
    public ResultInfo(long timestamp, Integer width, Integer height, String error, int mask, w_2 defaultConstructorMarker) {

        this(timestamp, 

             (mask & 2) != 0 ? null : width, 

             (mask & 4) != 0 ? null : height,

             null);

    }

}
