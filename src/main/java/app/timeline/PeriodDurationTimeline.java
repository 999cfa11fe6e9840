package app.timeline;

import androidx.media3.exoplayer.source.ForwardingTimeline;

import androidx.media3.common.Timeline;
import androidx.media3.common.AdPlaybackState;

/**
 * Wraps a timeline and attaches adPlaybackState to the period it returns.
 */
public final class PeriodDurationTimeline extends ForwardingTimeline {
    public final AdPlaybackState adPlaybackState;

    public PeriodDurationTimeline(Timeline timeline, AdPlaybackState adPlaybackState) {
        super(timeline);
        // Only timelines where both counts are exactly one are accepted.
        androidx.media3.common.util.Assertions.checkState(timeline.i() == 1);
        androidx.media3.common.util.Assertions.checkState(timeline.p() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public Timeline.Period g(int periodIndex, Timeline.Period period, boolean setIds) {
        long durationUs;
        e.g(periodIndex, period, setIds);
        durationUs = period.d;
        // An unset period duration falls back to the one held by adPlaybackState
        if (durationUs == -9223372036854775807L) {
            durationUs = adPlaybackState.d;
        }
        // Rebuilds the period with the chosen duration and adPlaybackState, keeping its other
        // fields.
        period.t(period.a, period.b, period.c, durationUs, period.n(), adPlaybackState, period.f);
        return period;
    }
}
