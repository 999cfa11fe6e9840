/*
 * Declares one callback taking visible start and end as longs plus an anchors flag.
 */
package app.range;

public interface RangeListener {
    void onRangeChanged(long startVisible, long endVisible, boolean anchorsChanged);
}
