package homepage;

/**
 * The bits of a home page's flags (pageflag.PageFlagUtils reads them from its arguments).
 */
public final class HomePageFlags {
    /** The list starts at the top of the page, without the inner style's top offset. */
    public static final int NO_TOP_PADDING = 1;
    /** The page is shown without the home tab bar. */
    public static final int NO_HOME_TAB = 1 << 1;

    private HomePageFlags() {
    }
}
