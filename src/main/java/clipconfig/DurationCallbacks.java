package clipconfig;

import androidx.fragment.app.Fragment;

/**
 * The durations a clip page starts from (the video's length and the longest clip allowed, in ms)
 * and the fragment that asked for them.
 */
public final class DurationCallbacks {
    private final long videoDuration;
    private final long maxDuration;
    private final Fragment fragment;

    public DurationCallbacks(long videoDuration, long maxDuration, Fragment fragment) {
        this.videoDuration = videoDuration;
        this.maxDuration = maxDuration;
        this.fragment = fragment;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
