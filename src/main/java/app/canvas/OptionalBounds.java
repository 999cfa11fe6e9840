/*
 * Gson-mapped region in which x and y are primitive floats that stay 0 when absent. Width and
 * height are boxed, so a missing value stays null and can be told apart from zero.
 */
package app.canvas;

public final class OptionalBounds {

    @com.google.gson.annotations.SerializedName("height")

    public Float height;

    @com.google.gson.annotations.SerializedName("width")

    public Float width;

    @com.google.gson.annotations.SerializedName("x")

    public float x;

    @com.google.gson.annotations.SerializedName("y")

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
