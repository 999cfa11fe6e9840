/*
 * Tracks a swiper's scroll direction from a stream of offset and page reports. computeTurnFlag
 * compares each offset with the last one seen on the same page. A rise gives RIGHT, a fall gives
 * LEFT, and an equal offset keeps the previous direction. On a page change it only records the new
 * page and offset, and returns the old direction. reset clears all state, but only when called
 * with page 0.
 */
package com.kwai.kcmp.component.kwui.android.component.swiper;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ScrollDirectionHelper {
    /**
     * -1 marks "no page seen yet", so the first call with a non-negative page takes the new-page
     * branch.
     */
    private int lastIndex = -1;
    private float lastOffset = -1.0f;
    @NotNull
    private ScrollDirection direction = ScrollDirection.NONE;

    public final void reset(int page) {
        // A call with any other page leaves the state unchanged.
        if (page == 0) {
            this.direction = ScrollDirection.NONE;
            this.lastOffset = -1.0f;
            this.lastIndex = -1;
        }
    }

    // On a new page only the offset is recorded; otherwise the direction follows the offset change.
    @NotNull
    public final ScrollDirection computeTurnFlag(float offset, int page) {
        ScrollDirection scrollDirection;
        ScrollDirection result;
        if (page != this.lastIndex) {
            this.lastIndex = page;
            this.lastOffset = offset;
            result = this.direction;
        } else {
            float previousOffset = this.lastOffset;
            // Example on page 3: offset 0.2, then 0.5, gives RIGHT. A repeated 0.5 keeps RIGHT. A
            // later 0.4 gives LEFT.
            if (offset > previousOffset) {
                scrollDirection = ScrollDirection.RIGHT;
            } else {
                if (offset < previousOffset) {
                    scrollDirection = ScrollDirection.LEFT;
                } else {
                    scrollDirection = this.direction;
                }
            }
            this.lastOffset = offset;
            this.direction = scrollDirection;
            result = scrollDirection;
        }
        return result;
    }

    public enum ScrollDirection {
        LEFT,
        RIGHT,
        NONE;

        @NotNull
        public static EnumEntries<ScrollDirection> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<ScrollDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
