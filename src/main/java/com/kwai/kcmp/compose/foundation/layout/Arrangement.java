package com.kwai.kcmp.compose.foundation.layout;

import org.jetbrains.annotations.NotNull;

/**
 * How a row or column places its children along its main axis: packed at the start, or with a
 * fixed space (in dp) between neighbours.
 */
public final class Arrangement {
    @NotNull
    public static final Arrangement INSTANCE = new Arrangement();

    private static final HorizontalOrVertical START = new SpacedAligned(0.0f);

    private Arrangement() {
    }

    /**
     * Placement along a row.
     */
    public interface Horizontal {
        float getSpacing();
    }

    /**
     * Placement along a column.
     */
    public interface Vertical {
        float getSpacing();
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
        @Override
        float getSpacing();
    }

    /**
     * Children packed at the start of a row, with no space between them.
     */
    @NotNull
    public Horizontal getStart() {
        return START;
    }

    /**
     * Children packed at the top of a column, with no space between them.
     */
    @NotNull
    public Vertical getTop() {
        return START;
    }

    /**
     * Children packed at the start with space dp between each two of them.
     */
    @NotNull
    public HorizontalOrVertical spacedBy(float space) {
        return new SpacedAligned(space);
    }

    private static final class SpacedAligned implements HorizontalOrVertical {
        private final float space;

        SpacedAligned(float space) {
            this.space = space;
        }

        @Override
        public float getSpacing() {
            return space;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof SpacedAligned && ((SpacedAligned) other).space == space;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(space);
        }
    }
}
