package listeners;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.velbeno.gifshow.fragment.ProgressFragment;

/**
 * Once the dialog's view is laid out, widens the close button's touch area by its padding margin
 * on each side, through a touch delegate on the dialog's view.
 */
public final class CloseViewRunnable implements Runnable {
    public final ProgressFragment fragment;
    public final View view;

    public CloseViewRunnable(ProgressFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        View closeButton = fragment.closeButton;
        if (closeButton == null) {
            return;
        }
        Rect rect = new Rect();
        closeButton.getHitRect(rect);
        int extra = ProgressFragment.PADDING_HORIZONTAL;
        rect.inset(-extra, -extra);
        view.setTouchDelegate(new TouchDelegate(rect, closeButton));
    }
}
