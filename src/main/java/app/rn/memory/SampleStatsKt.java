/*
 * Folds one int sample into a SampleStats and recomputes avg and incr after every call.
 */
package app.rn.memory;

import org.jetbrains.annotations.NotNull;

public final class SampleStatsKt {
    public static final void addSample(@NotNull final SampleStats analysis, int sample) {
        if (analysis.getCount() == 0) {
            analysis.first = sample;
        }
        analysis.count = analysis.getCount() + 1;
        if (sample < analysis.min) {
            analysis.min = sample;
        }
        if (sample > analysis.max) {
            analysis.max = sample;
        }
        analysis.last = sample;
        analysis.sum = analysis.getSum() + sample;
        // Integer division truncates, so a sum of 7 over 2 samples gives an avg of 3.
        analysis.avg = analysis.getSum() / analysis.getCount();
        // For samples 10, 20, 6 the result is min 6, max 20, avg 36/3 = 12 and incr 6 - 10 = -4.
        analysis.incr = analysis.last - analysis.first;
    }
}
