/*
 * Immutable holder for a single int count, set at construction and read through getCount.
 */
package app.yoda.profiling;

import app.base.BaseHolder;

public final class CountHolder extends BaseHolder {
    public final int count;

    public final int getCount() {
        return this.count;
    }

    public CountHolder(int count) {
        this.count = count;
    }
}
