package app.edit.state;

import java.io.Serializable;

/**
 * Plain float pair with getters only. The public fields are written directly.
 */
public final class Point2 implements Serializable {
    @qj.c_2("x")
    public float x;

    @qj.c_2("y")
    public float y;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
