/*
 * Check that decides whether a deque of collected samples is large enough to rely on.
 */
package app.media.bandwidth;

import java.util.Deque;

public interface SampleValidator {
    boolean hasSufficientSamples(Deque<Object> samples);
}
