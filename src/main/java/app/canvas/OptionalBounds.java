package app.canvas;

/**
 * width and height are boxed and may be null; x and y default to 0.
 */
public final class OptionalBounds {

    @qj.c_2("height")

    public Float height;

    @qj.c_2("width")

    public Float width;

    @qj.c_2("x")

    public float x;

    @qj.c_2("y")

    public float y;

    public final Float getHeight() {

        return this.height;

    }

    public final Float getWidth() {

        return this.width;

    }

    public final float getX() {

        return this.x;

    }

    public final float getY() {

        return this.y;

    }

}
