/*
 * Wraps a timeline that has exactly one window and one period. Every period lookup attaches the
 * given ad playback state and fills in a missing duration. All other timeline queries pass through
 * ForwardingTimeline unchanged.
 */
package app.timeline;

import androidx.media3.exoplayer.source.ForwardingTimeline;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.AdPlaybackState;

public final class PeriodDurationTimeline extends ForwardingTimeline {
    public final AdPlaybackState adPlaybackState;

    public PeriodDurationTimeline(Timeline timeline, AdPlaybackState adPlaybackState) {
        super(timeline);
        // These checks throw IllegalStateException at construction unless the wrapped timeline has
        // exactly one period and one window.
        androidx.media3.common.util.Assertions.checkState(timeline.getPeriodCount() == 1);
        androidx.media3.common.util.Assertions.checkState(timeline.getWindowCount() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        long durationUs;
        timeline.getPeriod(periodIndex, period, setIds);
        durationUs = period.durationUs;
        // An unset period duration falls back to the one held by adPlaybackState
        if (durationUs == C.TIME_UNSET) {
            durationUs = adPlaybackState.contentDurationUs;
        }
        // Rewrites the caller's Period in place. It keeps the period's ids, window index, position
        // in the window and placeholder flag, and swaps in the chosen duration and
        // adPlaybackState.
        period.set(period.id, period.uid, period.windowIndex, durationUs, period.getPositionInWindowUs(), adPlaybackState, period.isPlaceholder);
        return period;
    }
}
