package swipe;

import app.transition.DragDismissHelper;

/** No new drag starts while the page's dismiss or spring-back animation runs. */
public class SwipeDismissListener implements SwipeConfig.Listener {
    public final DragDismissHelper helper;

    public SwipeDismissListener(DragDismissHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean canStartSwipe() {
        return !helper.isAnimating();
    }
}
