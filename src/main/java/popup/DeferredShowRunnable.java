package popup;

import android.view.View;

import com.velbeno.gifshow.fragment.PopupWindowFragment;

/** Runs a deferred popup's entry animation once its content has been laid out. */
public final class DeferredShowRunnable implements Runnable {
    public final PopupWindowFragment fragment;

    public DeferredShowRunnable(PopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View view = fragment.contentView;
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().setDuration(100L).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
    }
}
