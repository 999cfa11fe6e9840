/*
 * Ratio implementation that also carries an index, an order and a tag; its raw ratio starts at 1.0
 * and is bounded to [0,1] only when read through getClampedRatio.
 */
package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class LinearRatio extends RatioBase implements Ratio {
    /**
     * Starts at -1 rather than 0 until a caller assigns it.
     */
    @kotlin.jvm.JvmField
    public int index = -1;
    @kotlin.jvm.JvmField
    public int order;
    @kotlin.jvm.JvmField
    @Nullable
    public String tag;
    public double ratio = 1.0d;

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
        // Stores the value unclamped, so -0.5 is kept as -0.5 and reads back through
        // getClampedRatio as 0.0.
        RatioHelper.applyRatio(this, value);
    }

    @Override
    public void setRatio(double value) {
        this.ratio = value;
    }
}
