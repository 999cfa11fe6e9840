/*
 * Lets a host answer whether a segment has a handler for a named event, and deliver that event
 * with its data.
 */
package jalderel;

import org.jetbrains.annotations.NotNull;

public interface JalderelEventListener {
    boolean hasEventHandler(@NotNull IccSegmentIdentifier iccSegmentIdentifier, @NotNull String eventName);

    boolean onEvent(@NotNull IccSegmentIdentifier iccSegmentIdentifier, @NotNull String eventName, @NotNull Object data);
}
