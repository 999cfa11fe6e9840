package app.timeline;

import h4.a0_2;

/**
 * Predicate over a timeline; callers decide what a match keeps.
 */
public interface WindowFilter {
    boolean matches(a0_2 timeline);
}
