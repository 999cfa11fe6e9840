/*
 * Bundle filter that admits everything: after the null check on its argument, isBundleAllowed
 * always returns true.
 */
package app.config9;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AllowAllBundleFilter implements BundleFilter {
    @Override
    public boolean isBundleAllowed(@NotNull ObviLioInfo obviLioInfo) {
        Intrinsics.checkNotNullParameter(obviLioInfo, "obviLioInfo");
        return true;
    }
}
