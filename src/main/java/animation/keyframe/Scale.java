/*
 * Mutable width and height pair used as a scale factor, defaulting to 1 by 1; toString renders it
 * as width x height, for example 1.0x1.0.
 */
package animation.keyframe;

public class Scale {

    public float width;
    public float height;

    public Scale() {
        this(1f, 1f);
    }

    public Scale(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
