package app.canvas;

/**
 * Constructor order is width, height, timestamp.
 */
public final class FrameInfo2 {

    @qj.c_2("height")

    public final int height;

    @qj.c_2("timestamp")

    public final long timestamp;

    @qj.c_2("width")

    public final int width;

    public FrameInfo2(int w, int h, long t) {

        this.width = w;

        this.height = h;

        this.timestamp = t;

    }

}
