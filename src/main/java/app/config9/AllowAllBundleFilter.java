package app.config9;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Accepts every bundle. The argument is checked but its contents are never inspected.
 */
public final class AllowAllBundleFilter implements BundleFilter {
    @Override
    public boolean isBundleAllowed(@NotNull ObviLioInfo obviLioInfo) {
        l0_2.p(obviLioInfo, "obviLioInfo");
        return true;
    }
}
