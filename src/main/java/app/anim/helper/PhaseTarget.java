/*
 * Receiver for phase animations; the setter names match the property names createPhaseAnimator
 * uses.
 */
package app.anim.helper;

public interface PhaseTarget {
  void setPhase(float phase);

  void setPhaseReverse(float phase);
}
