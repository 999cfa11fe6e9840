/*
 * Orders kotlin Pair objects ascending by the int value of their first component and ignores the
 * second. Arguments that are not Pairs fail the cast, and a null one fails the non-null check.
 */
package com.velbeno.gifshow.widget.gestures;

import java.util.Comparator;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class PointFirstComparator<T> implements Comparator {

    /**
     * Stateless, so one shared instance serves every sort.
     */
    public static final PointFirstComparator instance = new PointFirstComparator();

    @Override
    public int compare(Object obj, Object obj2) {

      Pair point1 = (Pair)obj;
      Pair point2 = (Pair)obj2;
      Intrinsics.checkNotNullParameter(point1, "point1");
      Intrinsics.checkNotNullParameter(point2, "point2");
    
      return ((Number)point1.getFirst()).intValue()-((Number)point2.getFirst()).intValue();
    }


}
