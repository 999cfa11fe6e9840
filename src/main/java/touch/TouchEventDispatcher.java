package touch;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each touch event that reaches an app screen to the listeners added here.
 */
public final class TouchEventDispatcher {

    /** Told of every touch event dispatched to a screen. */
    public interface TouchEventListener {
        void onTouchEvent(FragmentActivity activity, MotionEvent motionEvent);
    }

    private static final TouchEventDispatcher INSTANCE = new TouchEventDispatcher();

    private final CopyOnWriteArrayList<TouchEventListener> listeners = new CopyOnWriteArrayList<>();

    private TouchEventDispatcher() {
    }

    public static TouchEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addTouchListener(TouchEventListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeTouchListener(TouchEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(FragmentActivity activity, MotionEvent motionEvent) {
        for (TouchEventListener listener : listeners) {
            listener.onTouchEvent(activity, motionEvent);
        }
    }
}
