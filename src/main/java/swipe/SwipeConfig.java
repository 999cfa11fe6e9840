package swipe;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a SwipeLayout does with a drag: the handler registered for the drag's direction gets it,
 * once every listener lets it start. Directions: 1 left, 2 up, 4 right, 8 down.
 */
public class SwipeConfig {
    public static final int LEFT = 1;
    public static final int UP = 2;
    public static final int RIGHT = 4;
    public static final int DOWN = 8;

    public final Map<Integer, Handler> handlers = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();

    public void addSwipeListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean canStartSwipe() {
        for (Listener listener : listeners) {
            if (!listener.canStartSwipe()) {
                return false;
            }
        }
        return true;
    }

    /** Follows one drag: startX/startY are the raw coordinates where it began. */
    public interface Handler {
        void onDrag(float deltaX, float deltaY, MotionEvent event);

        void onRelease(float startX, float startY, MotionEvent event, boolean fastMove, float velocityX, float velocityY);
    }

    public interface Listener {
        boolean canStartSwipe();
    }
}
