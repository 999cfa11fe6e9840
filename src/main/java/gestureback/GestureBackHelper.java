package gestureback;

/** The shared gesture-back helper of pages that swipe back. */
public final class GestureBackHelper {
    public static final GestureBackHelper INSTANCE = new GestureBackHelper();

    private GestureBackHelper() {
    }
}
