/*
 * Declares one boolean query, isEnabled, which takes no arguments.
 */
package app.flags;

public interface FeatureFlag { boolean isEnabled(); }
