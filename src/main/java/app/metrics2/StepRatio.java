/*
 * Ratio implementation with a label and a tag; its raw ratio starts at 1.0 and is stored
 * unbounded, while getClampedRatio bounds reads to [0,1], so 1.5 reads as 1.0 and -0.2 as 0.0.
 */
package app.metrics2;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StepRatio extends RatioBase implements Ratio {
    /**
     * Shared Companion built through the marker constructor; it holds no state.
     */
    public static final Companion DEFAULT = new Companion((DefaultConstructorMarker) null);
    @kotlin.jvm.JvmField
    @Nullable
    public String label;
    @kotlin.jvm.JvmField
    @Nullable
    public String tag;
    public double ratio = 1.0d;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public double getClampedRatio() {
        return RatioHelper.clampedRatioOf(this);
    }

    @Override
    public double getRatio() {
        return this.ratio;
    }

    @Override
    public void setClampedRatio(double value) {
        // Stores the value as given; clamping applies only when it is read back.
        RatioHelper.applyRatio(this, value);
    }

    @Override
    public void setRatio(double value) {
        this.ratio = value;
    }
}
