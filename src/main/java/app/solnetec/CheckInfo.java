package app.solnetec;

import org.jetbrains.annotations.Nullable;

/**
 * Times of one white-screen check of a page, from its start to its end, with the detector's own
 * stage times.
 */
public final class CheckInfo {
    @Nullable
    public Long checkStartTime;
    @Nullable
    public Long checkEndTime;
    @Nullable
    public Long detectionTime;
    @Nullable
    public Long requestTokenTime;
    @Nullable
    public Long screenTime;
    @Nullable
    public Long startScreenTime;
}
