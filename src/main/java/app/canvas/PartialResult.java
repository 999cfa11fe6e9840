package app.canvas;

import zi2.w_2;

/**
 * Every field is boxed and may be null.
 */
public final class PartialResult {

    @qj.c_2("error")

    public final String error;

    @qj.c_2("height")

    public final Integer height;

    @qj.c_2("timestamp")

    public final Long timestamp;

    @qj.c_2("width")

    public final Integer width;

    public PartialResult(Integer width, Integer height, Long timestamp, String error) {

        this.width = width;

        this.height = height;

        this.timestamp = timestamp;

        this.error = error;

    }

    /**
     * width and height are always null here; mask bit 4 clears timestamp and bit 8 clears error.
     */
    public PartialResult(Integer width, Integer height, Long timestamp, String error, int mask, w_2 defaultConstructorMarker) {

        this(null, null,

                (mask & 4) != 0 ? null : timestamp,

                (mask & 8) != 0 ? null : error);

    }

    /**
     * Mask 15 sets every bit, so all four fields are null.
     */
    public PartialResult() {

        this(null, null, null, null, 15, null);

    }

}
