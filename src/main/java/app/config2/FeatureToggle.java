/*
 * Single check that an implementation answers to say whether it is enabled.
 */
package app.config2;

public interface FeatureToggle {
    boolean isEnabled();
}
