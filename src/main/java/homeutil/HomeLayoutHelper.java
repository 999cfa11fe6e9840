package homeutil;

/**
 * Home tab layout steps run on app bar offset changes (AppBarOffsetListener holds them); the class
 * names them for the patch hooks.
 */
public final class HomeLayoutHelper {
    private HomeLayoutHelper() {
    }
}
