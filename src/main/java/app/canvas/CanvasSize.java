/*
 * Immutable width and height pair, serialized by Gson under the keys "width" and "height".
 */
package app.canvas;

public final class CanvasSize {

    @com.google.gson.annotations.SerializedName("height")

    public final int height;

    @com.google.gson.annotations.SerializedName("width")

    public final int width;

    public CanvasSize(int w, int h) {

        this.width = w;

        this.height = h;

    }

}
