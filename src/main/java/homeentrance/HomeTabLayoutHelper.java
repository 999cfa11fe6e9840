package homeentrance;

/**
 * Home tab layout steps for the top entrance (ValmeDexHomeTabFragment holds them); the class names
 * them for the patch hooks.
 */
public final class HomeTabLayoutHelper {
    private HomeTabLayoutHelper() {
    }
}
