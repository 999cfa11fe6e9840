/*
 * Contract that decides, for each ObviLioInfo, whether that bundle is allowed.
 */
package app.config9;

import obvilio.ObviLioInfo;

import org.jetbrains.annotations.NotNull;

public interface BundleFilter {
    boolean isBundleAllowed(@NotNull ObviLioInfo obviLioInfo);
}
