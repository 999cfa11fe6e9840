package attrs;

import com.kwai.kcmp.core.layout.LayoutInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One rule of what a view captures: its type, the area it covers (the whole view when null) and
 * the directions, as bits (15, all four, is the default).
 */
public final class CaptureRule {
    @NotNull
    public final Type type;
    @Nullable
    public final LayoutInfo area;
    public final int direction;

    public CaptureRule(@NotNull Type type, @Nullable LayoutInfo area, int direction) {
        this.type = type;
        this.area = area;
        this.direction = direction;
    }

    /** A capture type, sent to the native side by its value. */
    public static final class Type {
        private final int value;

        public Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
