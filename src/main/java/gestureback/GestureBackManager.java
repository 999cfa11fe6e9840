package gestureback;

import android.app.Activity;

import com.velbeno.gifshow.widget.SwipeLayout;

import app.exception.SwipeLayoutFactory;

/** Puts gesture-back on a page's swipe layout. */
public final class GestureBackManager {
    private GestureBackManager() {
    }

    /** The layout's swipes go to the returned controller from now on. */
    public static GestureBackController attach(Activity activity, SwipeLayout swipeLayout) {
        GestureBackController controller = new GestureBackController(activity);
        new SwipeLayoutFactory.SwipeLayoutBinder(swipeLayout).setSwipeListener(activity, controller);
        return controller;
    }
}
