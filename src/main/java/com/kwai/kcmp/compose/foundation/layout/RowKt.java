/*
 * Builds the measure policy for a row and keeps it in the composition. One replaceable group holds
 * a single remembered policy, which is rebuilt only when the arrangement or the alignment reports
 * a change, so recompositions with the same inputs reuse one instance.
 */
package com.kwai.kcmp.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import app.canvas2.Alignment;

import org.jetbrains.annotations.NotNull;

import scroll.state.LayoutPolicy;

public final class RowKt {
    private RowKt() {
    }

    /**
     * The row layout for these arrangement and alignment, kept in the composition while they stay
     * the same.
     */
    @NotNull
    public static LayoutPolicy rowMeasurePolicy(@NotNull Arrangement.Horizontal horizontalArrangement,
            @NotNull Alignment.VerticalAligner verticalAlignment, @NotNull Composer composer, int changed) {
        composer.startReplaceableGroup(-837807694);
        boolean inputsChanged = composer.changed(horizontalArrangement) | composer.changed(verticalAlignment);
        Object policy = composer.rememberedValue();
        if (inputsChanged || policy == Composer.Companion.getEmpty()) {
            // true marks a row: its spacing comes from the arrangement, and only the vertical
            // aligner is set, with the horizontal one null.
            policy = new RowColumnMeasurePolicy(true, horizontalArrangement.getSpacing(), null, verticalAlignment);
            composer.updateRememberedValue(policy);
        }
        composer.endReplaceableGroup();
        return (LayoutPolicy) policy;
    }
}
