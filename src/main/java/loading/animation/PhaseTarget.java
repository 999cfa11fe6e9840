package loading.animation;

/*
* Target of the phase animators; the setters are looked up
* by the property names "phase" and "phaseReverse".
* */

public interface PhaseTarget {
    void setPhase(float phase);
    /**
     * Called instead of setPhase when the animator is created with isReverse true.
     */
    void setPhaseReverse(float phase);
}
