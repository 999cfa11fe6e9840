/*
 * A float x and y pair with Gson names; both start at 0 and have no setters.
 */
package app.edit.state;

import java.io.Serializable;

public final class Point2 implements Serializable {
    @com.google.gson.annotations.SerializedName("x")
    public float x;

    @com.google.gson.annotations.SerializedName("y")
    public float y;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
