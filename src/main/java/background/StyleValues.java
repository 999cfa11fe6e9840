/*
 * Holds nine float slots indexed 0 to 8, a bitmask of the slots that are set, and a hasRelative
 * flag that is true when any of slots 6, 7 or 8 is set. setValue keeps the mask and the flag in
 * step with the array. resolve returns a slot's own value if it is set, otherwise slot 7 for
 * indices 1 and 3 or slot 6 for the others, then slot 8, and finally a default.
 */
package background;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.facebook.react.uimanager.FloatUtil;

public final class StyleValues {
    /**
     * Bit flagBits[i] is set exactly when values[i] holds something other than the 1E21F sentinel,
     * as setValue maintains.
     */
    public int flags;
    public boolean hasRelative;

    public final float defaultValue;

    @NotNull
    public final float[] values;

    @NotNull
    public static final StyleCompanion companion = new StyleCompanion(null);

    @NotNull
    public static final int[] flagBits = {1, 2, 4, 8, 16, 32, 64, 128, 256};

    public StyleValues() {
        this(0.0f);
    }

    public StyleValues(float management) {
        this.defaultValue = management;
        this.values = companion.defaultValues();
    }

    public final float getValue(int i) {
        return this.values[i];
    }

    public final float resolve(int i) {
        float value;
        if (i == 4 || i == 5) {
            value = 1E21F;  // Undefined value
        } else {
            value = this.defaultValue;
        }

        if (this.flags == 0) {
            return value;
        }

        if ((flagBits[i] & this.flags) != 0) {
            return this.values[i];
        }

        if (this.hasRelative) {
            // Example: after setValue(7, 10f) only bit 128 is set. resolve(1) misses its own bit,
            // picks slot 7 and returns 10, while resolve(0) checks slot 6 and then slot 8, finds
            // neither set, and returns defaultValue.
            int newI = (i == 1 || i == 3) ? 7 : 6;
            if ((this.flags & flagBits[newI]) != 0) {
                return this.values[newI];
            }

            if ((this.flags & flagBits[8]) != 0) {
                return this.values[8];
            }
        }

        return value;
    }

    public final boolean setValue(int i, float f) {
        // Returns false, leaving flags untouched, when the value is unchanged, so a true result
        // means the stored value changed; storing the 1E21F sentinel clears the slot's bit.
        if (FloatUtil.floatsEqual(this.values[i], f)) {
            return false;
        }

        this.values[i] = f;

        if (companion.isUndefined(f)) {
            this.flags = flags & ~flagBits[i];
        } else {
            this.flags = flags | flagBits[i];
        }

        boolean hasRelative = false;
        if ((flags & flagBits[8]) != 0 ||
                (flags & flagBits[7]) != 0 ||
                (flags & flagBits[6]) != 0) {
            hasRelative = true;
        }

        this.hasRelative = hasRelative;
        return true;
    }

    public StyleValues(@NotNull StyleValues copyFrom) {
        this.defaultValue = copyFrom.defaultValue;
        // The array is copied, so the new instance and copyFrom change independently.
        this.values = Arrays.copyOf(copyFrom.values, copyFrom.values.length);
        this.flags = copyFrom.flags;
        this.hasRelative = copyFrom.hasRelative;
    }

    public static final class StyleCompanion {
        public StyleCompanion() {
        }

        public StyleCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final float[] defaultValues() {
            // 1E21F marks a value that has not been set
            float undefined = 1E21F;
            return new float[]{undefined, undefined, undefined, undefined, undefined, undefined, undefined, undefined, undefined};
        }

        public boolean isUndefined(float value) {
            return Float.compare(value, 1E21F) == 0;
        }
    }
}
