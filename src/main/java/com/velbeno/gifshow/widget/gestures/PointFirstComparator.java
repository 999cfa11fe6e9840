package com.velbeno.gifshow.widget.gestures;

import java.util.Comparator;

import zh2.m0_2;

import zi2.Intrinsics;

/**
 * Orders m0_2 values by getFirst() read as an int, smallest first.
 */
public final class PointFirstComparator<T> implements Comparator {

    public static final PointFirstComparator instance = new PointFirstComparator();

    @Override
    public int compare(Object obj, Object obj2) {

      m0_2 point1 = (m0_2)obj;
      m0_2 point2 = (m0_2)obj2;
      Intrinsics.p(point1, "point1");
      Intrinsics.p(point2, "point2");
    
      // A negative result puts point1 before point2; equal first values compare as 0.
      return ((Number)point1.getFirst()).intValue()-((Number)point2.getFirst()).intValue();
    }


}
