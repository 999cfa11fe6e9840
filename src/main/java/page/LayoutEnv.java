package page;

/**
 * What a KCMP page's native side says about how it renders.
 */
public interface LayoutEnv {
    /** Whether a view with a box shadow (and rounded corners or a background image) is drawn in a wrapper view. */
    boolean useShadowWrapper();

    /** Whether the page is drawn by the platform's own views. */
    boolean isNative();

    /** The version of the page's native side; older sides lack some props. */
    int getVersion();
}
