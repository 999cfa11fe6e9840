package page;

/**
 * What a KCMP page's native side says about how it renders.
 */
public interface LayoutEnv {
    /** Whether a view with a box shadow (and rounded corners or a background image) is drawn in a wrapper view. */
    boolean useShadowWrapper();
}
