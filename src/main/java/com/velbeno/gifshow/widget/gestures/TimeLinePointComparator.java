/*
 * Sorts kotlin Pair values in ascending order of their first component, read as a Number and cut
 * to int.
 */
package com.velbeno.gifshow.widget.gestures;

import java.util.Comparator;

import kotlin.Pair;

public final class TimeLinePointComparator<T> implements Comparator {
    public static final TimeLinePointComparator INSTANCE = new TimeLinePointComparator();

    @Override
    public int compare(Object o, Object o1) {
        Pair pair = (Pair) o;
        Pair pair2 = (Pair) o1;
        // Example: first values 3 and 5 give -2, so the pair with 3 sorts first.
        return ((Number) pair.getFirst()).intValue() - ((Number) pair2.getFirst()).intValue();
    }
}
