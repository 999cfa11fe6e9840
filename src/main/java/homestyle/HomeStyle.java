package homestyle;

/**
 * The style of the home screen's pages. This app has one: the default style, lists under the
 * home title bar; nothing in it chooses the inner style, where the list runs under the bar.
 */
public final class HomeStyle {
    private HomeStyle() {
    }

    public static boolean isInnerStyle() {
        return false;
    }
}
