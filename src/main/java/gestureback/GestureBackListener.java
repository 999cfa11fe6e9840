package gestureback;

/** Told when the user starts a swipe-back gesture on a page. */
public interface GestureBackListener {
    void onGestureStart();
}
