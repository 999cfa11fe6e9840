package gestureback;

import android.app.Activity;

import com.velbeno.gifshow.widget.SwipeLayout;

/**
 * Swipe-back on one page: a swipe back or away finishes the activity, and the gesture listener
 * hears when a swipe starts.
 */
public class GestureBackController implements SwipeLayout.OnSwipedListener {
    private final Activity activity;
    private GestureBackListener gestureListener;

    public GestureBackController(Activity activity) {
        this.activity = activity;
    }

    public void setGestureListener(GestureBackListener listener) {
        gestureListener = listener;
    }

    @Override
    public void onSwipedBack() {
        activity.finish();
    }

    @Override
    public void onSwipeStarted() {
        if (gestureListener != null) {
            gestureListener.onGestureStart();
        }
    }

    @Override
    public void onSwipeStopped() {
    }

    @Override
    public void onSwipedAway() {
        activity.finish();
    }
}
