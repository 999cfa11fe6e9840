package listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.velbeno.gifshow.fragment.ProgressFragment;

/**
 * On each layout pass of the dialog's view, keeps the label at the top margin it had in the
 * inflated layout (labelTopMargin).
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProgressFragment fragment;
    public final View view;

    public LayoutChangeListener(ProgressFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.labelView == null
                || !(fragment.labelView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fragment.labelView.getLayoutParams();
        if (lp.topMargin != fragment.labelTopMargin) {
            lp.topMargin = fragment.labelTopMargin;
            fragment.labelView.setLayoutParams(lp);
        }
    }
}
