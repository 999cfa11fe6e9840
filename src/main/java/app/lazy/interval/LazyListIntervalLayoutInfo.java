/*
 * Layout info for an interval-based list that adds its item provider, its scroll state and the
 * sticky-header interval indices.
 */
package app.lazy.interval;

import androidx.collection.IntList;

import app.compose.lazy.LazyLayoutInfo;
import app.compose.lazy.LazyScrollState;

import org.jetbrains.annotations.NotNull;

public interface LazyListIntervalLayoutInfo extends LazyLayoutInfo {
    @NotNull
    ImageUrlProperties getItemProvider();

    @NotNull
    LazyScrollState getScrollState();

    @NotNull
    IntList getStickyIndices();
}
