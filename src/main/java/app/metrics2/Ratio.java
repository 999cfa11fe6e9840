/*
 * Ratio contract with a raw value and a clamped view; each implementation delegates both clamped
 * accessors to RatioHelper.
 */
package app.metrics2;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface Ratio {

    double getRatio();

    void setRatio(double value);

    double getClampedRatio();

    void setClampedRatio(double value);

    final class RatioHelper {
        /** 将占比限制在[0,1]区间内。 */
        public static double clampedRatioOf(@NotNull Ratio ratio) {
            return RangesKt.coerceIn(ratio.getRatio(), 0.0, 1.0);
        }

        /**
         * Passes the value through unchanged, so clamping happens only on read: storing -0.5 keeps
         * -0.5, and clampedRatioOf then returns 0.0.
         */
        public static void applyRatio(@NotNull Ratio target, double ratio) {
            target.setRatio(ratio);
        }
    }
}
