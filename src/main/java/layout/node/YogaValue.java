/*
 * Immutable pair of a number and a unit, used for style values, with shared constants for
 * undefined, zero points and auto. Equality ignores the number when the unit is UNDEFINED or AUTO,
 * so any two auto values compare equal.
 */
package layout.node;

import com.facebook.yoga.YogaUnit;

/**
 * 带单位的数值，unit 为 UNDEFINED、POINT、PERCENT 或 AUTO。
 */

public class YogaValue {
    public static final YogaValue UNDEFINED_VALUE =
            new YogaValue(Float.NaN, YogaUnit.UNDEFINED);
    public static final YogaValue ZERO_POINT = new YogaValue(0, YogaUnit.POINT);
    public static final YogaValue AUTO_VALUE =
            new YogaValue(Float.NaN, YogaUnit.AUTO);

    public final float value;
    public final YogaUnit unit;

    public YogaValue(float value, YogaUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public int hashCode() {
        // floatToIntBits maps every NaN to one bit pattern, so NaN-valued instances of the same
        // unit hash alike.
        return Float.floatToIntBits(value) + unit.intValue();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof YogaValue)) {
            return false;
        }

        YogaValue otherValue = (YogaValue) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, so 0 and -0
        // points are unequal.
        return unit == otherValue.unit &&
                (unit == YogaUnit.UNDEFINED ||
                        unit == YogaUnit.AUTO ||
                        Float.compare(value, otherValue.value) == 0);
    }

    @Override
    public String toString() {
        switch (unit) {
        case UNDEFINED:
            return "undefined";
        case POINT:
            return Float.toString(value);
        case PERCENT:
            // For example, 50 with PERCENT prints "50.0%".
            return value + "%";
        case AUTO:
            return "auto";
        default:
            throw new IllegalStateException();
        }
    }
}
