/*
 * Single-method predicate that decides whether a given media3 Timeline matches.
 */
package app.timeline;

import androidx.media3.common.Timeline;

public interface WindowFilter {
    boolean matches(Timeline timeline);
}
