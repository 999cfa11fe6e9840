package com.kwai.kcmp.compose.foundation.layout;

import app.canvas2.Alignment;

import scroll.state.LayoutPolicy;

/**
 * The layout of a row (horizontal) or a column: children one after another along the main axis,
 * placed by the arrangement, and aligned across it.
 */
final class RowColumnMeasurePolicy implements LayoutPolicy {
    final boolean horizontal;
    final float spacing;
    final Alignment.HorizontalAligner horizontalAlignment;
    final Alignment.VerticalAligner verticalAlignment;

    RowColumnMeasurePolicy(boolean horizontal, float spacing,
            Alignment.HorizontalAligner horizontalAlignment, Alignment.VerticalAligner verticalAlignment) {
        this.horizontal = horizontal;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }
}
