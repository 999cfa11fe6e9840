/*
 * Holds index and touch state for a drag gesture as public fields that callers update directly,
 * and answers queries over them. onTouchDown marks the gesture as touching, saves the current
 * index as the previous one and records the down point. After that, hasChanged reports whether the
 * index moved since the touch began. The limit follows size until a non-negative limit is set.
 */
package app.gesture;

import android.graphics.PointF;

public class DragTracker {
    public int count;
    public int currentIndex;
    public PointF downPoint = new PointF();
    public float downX;
    public float downY;
    public int firstIndex = 0;
    public float highRatio;
    /**
     * A negative limit means no explicit limit, and getLimit then falls back to size.
     */
    public int limit = -1;
    public float lowRatio;
    public int mode;
    public int previousIndex;
    public int size;
    public boolean touching;

    public DragTracker() {
        this.currentIndex = 0;
        this.count = 0;
        this.previousIndex = 0;
        this.lowRatio = 1.2f;
        this.highRatio = 1.7f;
        this.touching = false;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public int getCount() {
        return this.count;
    }

    public int getLimit() {
        // Example: limit -1 and size 5 give 5; limit 3 gives 3 whatever the size.
        return this.limit < 0 ? this.size : this.limit;
    }

    public int getFirstIndex() {
        return this.firstIndex;
    }

    public boolean isAdvanced() {
        return this.currentIndex > 0;
    }

    public boolean hasChanged() {
        return this.currentIndex != this.previousIndex;
    }

    public boolean isAtStart() {
        return this.currentIndex == 0;
    }

    public boolean isBeyondLimit() {
        // The test is strictly greater, so an index equal to the limit still counts as within it.
        return this.currentIndex > getLimit();
    }

    public boolean isTouching() {
        return this.touching;
    }

    public void onTouchDown(float ex, float ey) {
        this.touching = true;
        this.previousIndex = this.currentIndex;
        this.downPoint.set(ex, ey);
    }
}
