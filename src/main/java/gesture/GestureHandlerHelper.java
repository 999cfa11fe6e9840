package gesture;

/**
 * The KRN pages' switch for the gesture handler: whether its handlers hold their views weakly.
 */
public final class GestureHandlerHelper {

    private static boolean useWeakRef;

    private GestureHandlerHelper() {
    }

    public static void setUseWeakRef(boolean weak) {
        useWeakRef = weak;
    }

    public static boolean isUseWeakRef() {
        return useWeakRef;
    }
}
