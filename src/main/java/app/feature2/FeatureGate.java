/*
 * Feature checks whose defaults report every feature as disabled unless overridden.
 */
package app.feature2;

public interface FeatureGate {
  default boolean isEnabled(int preview) {
    return false;
  }

  default boolean isEnabledFor(int preview, int period) {
    return false;
  }
}
