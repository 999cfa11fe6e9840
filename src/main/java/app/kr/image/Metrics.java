/*
 * An immutable triple of one int and two floats with value equality, printed as the three values,
 * each preceded by a space.
 */
package app.kr.image;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Metrics {

    public final int intValue;

    public final float firstValue;

    public final float secondValue;

    @Override
    @NotNull
    public String toString() {
        // Metrics(1, 0.5f, 2.0f) prints " 1 0.5 2.0"; the leading space lets it be appended
        // straight after other text.
        return " " + this.intValue + " " + this.firstValue + " " + this.secondValue;
    }

    public Metrics(int intValue, float firstValue, float secondValue) {
        this.intValue = intValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public int hashCode() {
        // Metrics(1, 0f, 0f) hashes to (1*31+0)*31+0 = 961.
        return (((Integer.hashCode(this.intValue) * 31) + Float.hashCode(this.firstValue)) * 31) + Float.hashCode(this.secondValue);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Metrics)) {
            return false;
        }
        Metrics metrics = (Metrics) obj;
        if (this.intValue != metrics.intValue) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal objects hash alike.
        if (Float.compare(this.firstValue, metrics.firstValue) != 0) {
            return false;
        }
        return Float.compare(this.secondValue, metrics.secondValue) == 0;
    }
}
