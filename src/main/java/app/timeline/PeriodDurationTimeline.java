package app.timeline;

import d5.l_2;

import h4.a0_2;
import h4.a_2;

/**
 * Wraps a timeline and attaches adPlaybackState to the period it returns.
 */
public final class PeriodDurationTimeline extends l_2 {
    public final a_2 adPlaybackState;

    public PeriodDurationTimeline(a0_2 timeline, a_2 adPlaybackState) {
        super(timeline);
        // Only timelines where both counts are exactly one are accepted.
        k4.a_2.g(timeline.i() == 1);
        k4.a_2.g(timeline.p() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public a0_2.b_2 g(int periodIndex, a0_2.b_2 period, boolean setIds) {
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
