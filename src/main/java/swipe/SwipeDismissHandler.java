package swipe;

import android.view.MotionEvent;

import app.transition.DragDismissHelper;

/** Hands a page's drag to its DragDismissHelper, which moves the page and dismisses it on release. */
public class SwipeDismissHandler implements SwipeConfig.Handler {
    public final DragDismissHelper helper;

    public SwipeDismissHandler(DragDismissHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDrag(float deltaX, float deltaY, MotionEvent event) {
        helper.onDrag(deltaX, deltaY, event);
    }

    @Override
    public void onRelease(float startX, float startY, MotionEvent event, boolean fastMove, float velocityX, float velocityY) {
        helper.onRelease(startX, startY, event, fastMove, velocityX, velocityY);
    }
}
