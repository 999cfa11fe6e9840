/*
 * One-shot global-layout listener: on the first layout pass of the helper's view pager it
 * unregisters itself, then computes the fit scale and starts the enter transition, in that order.
 */
package transition;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TransitionHelper helper;

    public PreviewLayoutListener(TransitionHelper transitionHelper) {
        this.helper = transitionHelper;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup viewPager = this.helper.viewPager;
        // Throws if the helper's pager was cleared before this layout pass arrived.
        Objects.requireNonNull(viewPager);
        viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.helper.calculateFitScale();
        this.helper.prepareEnterPreview();
    }
}
