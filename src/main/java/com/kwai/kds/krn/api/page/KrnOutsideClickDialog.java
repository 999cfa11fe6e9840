package com.kwai.kds.krn.api.page;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.dialog.KwaiDialog;

/**
 * Dialog that reports outside touches to a listener. It cancels on them only when
 * cancelOnOutsideTouch is set.
 */
public class KrnOutsideClickDialog extends KwaiDialog {

    public interface OnOutsideClickListener {
        boolean onOutsideClick();
    }

    public boolean cancelOnOutsideTouch;

    public OnOutsideClickListener outsideClickListener;

    /**
     * super is not called, and the floating theme turns the platform's outside-touch cancel off
     * (windowCloseOnTouchOutside), so it stays off. onTouchEvent decides instead, using this flag.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancelOnOutsideTouch) {
        this.cancelOnOutsideTouch = cancelOnOutsideTouch;
    }

    @Override
    public boolean onTouchEvent(@androidx.annotation.NonNull MotionEvent event) {
        if (isShowing()) {
            boolean beyond = event.getAction() == MotionEvent.ACTION_OUTSIDE;
            // A touch released outside the decor view also counts as an outside click
            if (!beyond && event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int)event.getX();
                int y = (int)event.getY();
                View decorView = getWindow().getDecorView();
                // Coordinates are relative to the window. For example, x = -5, or a y greater than
                // the decor height, counts as outside.
                beyond = x < 0 || y < 0 || x > decorView.getWidth() || y > decorView.getHeight();
            }
            if (beyond) {
                if (outsideClickListener != null) {
                    // The listener runs before any cancel, and its return value is ignored.
                    outsideClickListener.onOutsideClick();
                }
                if (cancelOnOutsideTouch) {
                    cancel();
                    // The event is consumed only when the dialog cancels. Otherwise it goes to
                    // super.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public KrnOutsideClickDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public KrnOutsideClickDialog(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
