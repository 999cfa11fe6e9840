/*
 * Tracks pointer velocity from successive positions. updatePosition divides the change in position
 * by the elapsed uptime in milliseconds and then records the new sample. The getters return the
 * last computed values in units per millisecond.
 */
package view.scroll;

import android.os.SystemClock;

public class VelocityTracker2 {
    public long lastTimeMillis = -11;
    public int lastX = Integer.MIN_VALUE;
    public int lastY = Integer.MIN_VALUE;
    public float velocityX = 0.0f;
    public float velocityY = 0.0f;

    public float getVelocityX() {
        return this.velocityX;
    }

    public float getVelocityY() {
        return this.velocityY;
    }

    public boolean updatePosition(int newX, int newY) {
        boolean hasPositionChanged = false;
        long now = SystemClock.uptimeMillis();
        // A change is reported when more than 10 ms have passed or when either coordinate moved.
        if (now - this.lastTimeMillis > 10 || this.lastX != newX || this.lastY != newY) {
            hasPositionChanged = true;
        }
        // When two calls fall in the same millisecond, the division is skipped and the previous
        // velocity is kept.
        if (now - this.lastTimeMillis != 0) {
            this.velocityX = ((float) (newX - this.lastX)) / ((float) (now - this.lastTimeMillis));
            this.velocityY = ((float) (newY - this.lastY)) / ((float) (now - this.lastTimeMillis));
        }
        this.lastTimeMillis = now;
        this.lastX = newX;
        this.lastY = newY;
        return hasPositionChanged;
    }
}
