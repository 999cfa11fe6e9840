/*
 * An immutable width and height pair in floats; for 10 by 20, toString gives "width:10.0,
 * height:20.0".
 */
package app.kcmp.base;

import org.jetbrains.annotations.NotNull;

public final class Size2 {

    public final float width;
    public final float height;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override
    @NotNull
    public String toString() {
        return "width:" + this.width + ", height:" + this.height;
    }
}
