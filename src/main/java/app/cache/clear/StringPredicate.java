/*
 * Single-method test of whether a string matches.
 */
package app.cache.clear;

public interface StringPredicate {
    boolean matches(final String p0);
}
