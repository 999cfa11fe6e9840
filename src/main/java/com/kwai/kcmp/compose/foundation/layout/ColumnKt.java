/*
 * Builds the measure policy for a column and keeps it in the composition. One replaceable group
 * holds a single remembered policy, which is rebuilt only when the arrangement or the alignment
 * reports a change, so recompositions with the same inputs reuse one instance.
 */
package com.kwai.kcmp.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import app.canvas2.Alignment;

import org.jetbrains.annotations.NotNull;

import scroll.state.LayoutPolicy;

public final class ColumnKt {
    private ColumnKt() {
    }

    /**
     * The column layout for these arrangement and alignment, kept in the composition while they
     * stay the same.
     */
    @NotNull
    public static LayoutPolicy columnMeasurePolicy(@NotNull Arrangement.Vertical verticalArrangement,
            @NotNull Alignment.HorizontalAligner horizontalAlignment, @NotNull Composer composer, int changed) {
        composer.startReplaceableGroup(1089876336);
        // The non-short-circuit | calls changed on both inputs on every pass, so each input is
        // checked every time.
        boolean inputsChanged = composer.changed(verticalArrangement) | composer.changed(horizontalAlignment);
        Object policy = composer.rememberedValue();
        if (inputsChanged || policy == Composer.Companion.getEmpty()) {
            // false marks a column: its spacing comes from the arrangement, and it has no vertical
            // aligner (null).
            policy = new RowColumnMeasurePolicy(false, verticalArrangement.getSpacing(), horizontalAlignment, null);
            composer.updateRememberedValue(policy);
        }
        composer.endReplaceableGroup();
        return (LayoutPolicy) policy;
    }
}
