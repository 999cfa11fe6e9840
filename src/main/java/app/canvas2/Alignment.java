/*
 * Declares how content of one size is positioned inside a larger space, plus shared preset
 * alignments. The two-axis align works on packed width/height longs and returns a packed offset,
 * while the nested one-axis aligners work on plain ints, and only the horizontal one takes a
 * layout direction. The Companion holds nine two-axis presets and six one-axis presets, all built
 * from BiasAlignment and its nested Horizontal and Vertical classes, reached through the companion
 * field or its getters.
 */
package app.canvas2;

import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;

public interface Alignment {
    @NotNull
    Companion companion = Companion.INSTANCE;

    /**
     * Returns the content's offset within the space as a packed long; the layout direction lets an
     * implementation mirror the horizontal axis.
     */
    long align(long size, long space, @NotNull LayoutDirection layoutDirection);

    /**
     * Single holder of the preset instances, so every caller shares the same objects instead of
     * allocating new alignments.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final Alignment topStart = new BiasAlignment(-1.0f, -1.0f);
        @NotNull
        public static final Alignment topCenter = new BiasAlignment(0.0f, -1.0f);
        @NotNull
        public static final Alignment topEnd = new BiasAlignment(1.0f, -1.0f);
        @NotNull
        public static final Alignment centerStart = new BiasAlignment(-1.0f, 0.0f);
        @NotNull
        public static final Alignment center = new BiasAlignment(0.0f, 0.0f);
        @NotNull
        public static final Alignment centerEnd = new BiasAlignment(1.0f, 0.0f);
        @NotNull
        public static final Alignment bottomStart = new BiasAlignment(-1.0f, 1.0f);
        @NotNull
        public static final Alignment bottomCenter = new BiasAlignment(0.0f, 1.0f);
        @NotNull
        public static final Alignment bottomEnd = new BiasAlignment(1.0f, 1.0f);
        /**
         * One-axis presets: Vertical ones ignore layout direction, while Horizontal ones swap
         * start and end when the direction is not left-to-right.
         */
        @NotNull
        public static final VerticalAligner top = new BiasAlignment.Vertical(-1.0f);
        @NotNull
        public static final VerticalAligner centerVertically = new BiasAlignment.Vertical(0.0f);
        @NotNull
        public static final VerticalAligner bottom = new BiasAlignment.Vertical(1.0f);
        @NotNull
        public static final HorizontalAligner start = new BiasAlignment.Horizontal(-1.0f);
        @NotNull
        public static final HorizontalAligner centerHorizontally = new BiasAlignment.Horizontal(0.0f);
        @NotNull
        public static final HorizontalAligner end = new BiasAlignment.Horizontal(1.0f);

        /**
         * Getters return the shared static instances, so repeated calls give identical objects and
         * equality checks stay cheap.
         */
        @NotNull
        public final Alignment getBottomCenter() {
            return bottomCenter;
        }

        @NotNull
        public final Alignment getBottomEnd() {
            return bottomEnd;
        }

        @NotNull
        public final Alignment getCenter() {
            return center;
        }

        @NotNull
        public final Alignment getCenterEnd() {
            return centerEnd;
        }

        @NotNull
        public final HorizontalAligner getCenterHorizontally() {
            return centerHorizontally;
        }

        @NotNull
        public final VerticalAligner getCenterVertically() {
            return centerVertically;
        }

        @NotNull
        public final HorizontalAligner getStart() {
            return start;
        }

        @NotNull
        public final VerticalAligner getTop() {
            return top;
        }

        @NotNull
        public final Alignment getTopStart() {
            return topStart;
        }
    }

    /**
     * Aligns on the horizontal axis only and returns an int offset; the direction decides which
     * side counts as start.
     */
    interface HorizontalAligner {
        int align(int size, int space, @NotNull LayoutDirection layoutDirection);
    }

    /**
     * Vertical counterpart with no layout direction, because top and bottom never mirror.
     */
    interface VerticalAligner {
        int align(int size, int space);
    }
}
