/*
 * Declares a timeline gesture helper that is given an asset list and can be enabled, cancelled or
 * cleared; calculateAbsorbStatus pairs an AbsorbStatus with an integer for an offset and a heading
 * direction.
 */
package com.velbeno.gifshow.widget.gestures;

import kotlin.Pair;

import java.util.List;

public interface ITimeLineGestureProcessor {

    public enum HeadingDirection {
        NONE,
        LEFT,
        RIGHT
    }

    Pair<TimeLineGestureProcessor.AbsorbStatus, Integer> calculateAbsorbStatus(int offset, HeadingDirection headingDirection);

    void cancel();

    void clear();

    void setAssetList(List<? extends TimelineAssetInfo> list);

    void setEnabled(boolean enabled);
}
