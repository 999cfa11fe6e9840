package app.canvas;

/**
 * Plain integer size; the constructor takes width before height.
 */
public final class CanvasSize {

    @qj.c_2("height")

    public final int height;

    @qj.c_2("width")

    public final int width;

    public CanvasSize(int w, int h) {

        this.width = w;

        this.height = h;

    }

}
