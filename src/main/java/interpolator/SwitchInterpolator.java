package interpolator;

import android.animation.TimeInterpolator;

/** Eases the switch thumb into its end position: fast at the start, slowing down to the end. */
public final class SwitchInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float rest = 1.0f - input;
        return 1.0f - rest * rest;
    }
}
