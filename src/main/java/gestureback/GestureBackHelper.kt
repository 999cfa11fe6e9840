package gestureback

import android.app.Activity
import app.exception.SwipeLayoutFactory
import com.velbeno.gifshow.widget.SwipeLayout

/** The shared gesture-back helper of pages that swipe back. */
object GestureBackHelper {
    /**
     * Wraps the page's content in a swipe layout over its decor view; a swipe back or away
     * finishes the page. Returns the layout and the listener its swipes go to.
     */
    @JvmStatic
    fun setup(activity: Activity): Pair<SwipeLayout, SwipeLayout.OnSwipedListener> {
        val swipeLayout = SwipeLayout(activity)
        SwipeLayoutFactory.SwipeLayoutBinder(swipeLayout).attachToDecorView(activity)
        return swipeLayout to GestureBackManager.attach(activity, swipeLayout)
    }
}
