// Stands in for the switch-config values the KCube tab framework reads (no switch server here):
// both switches are off unless set, so a container uses the simple tab pager adapter and no
// nested-scroll listener.
package nd0;

public final class FeatureFlags {

    public static volatile boolean sUseTabPagerAdapter;
    public static volatile boolean sEnableNestScroll;

    private FeatureFlags() {
    }

    /** The state-saving tab pager adapter instead of the simple one. */
    public static boolean useTabPagerAdapter() {
        return sUseTabPagerAdapter;
    }

    /** A container listens for its tabs' show requests to bring its nested-scroll header back. */
    public static boolean enableNestScroll() {
        return sEnableNestScroll;
    }
}
