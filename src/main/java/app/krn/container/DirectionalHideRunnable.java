/*
 * Slides or fades a V2 KRN dialog out, then dismisses it. The content and mask animations start
 * together and share one duration with AlphaInRunnable. Only the content animation's end action
 * dismisses the dialog.
 */
package app.krn.container;

import android.view.View;

import com.kwai.kds.krn.api.page.KwaiKrnDialogFragmentV2;

/**
 * Hides a V2 KRN dialog: its content slides out toward the config's exit side ("top", "bottom",
 * "left", "right"; any other fades out), its mask fades out, and then the dialog is dismissed.
 */
public final class DirectionalHideRunnable implements Runnable {
    public final KwaiKrnDialogFragmentV2 fragment;
    public final FloatingConfig config;
    public final View containerView;
    public final View backgroundView;

    public DirectionalHideRunnable(KwaiKrnDialogFragmentV2 fragment, FloatingConfig config, View containerView, View backgroundView) {
        this.fragment = fragment;
        this.config = config;
        this.containerView = containerView;
        this.backgroundView = backgroundView;
    }

    @Override
    public void run() {
        // The exit side is read from config.getUrl(); a null config leaves side null, which
        // selects the fade branch.
        String side = config != null ? config.getUrl() : null;
        View root = containerView.getRootView();
        android.view.ViewPropertyAnimator animator = containerView.animate().setDuration(AlphaInRunnable.DURATION);
        if ("top".equals(side)) {
            // A content view with bottom 400 moves by -400, so its bottom edge reaches y=0.
            animator.translationY(-containerView.getBottom());
        } else if ("bottom".equals(side)) {
            // With root height 2000 and content top 1500, the view moves down 500, so its top edge
            // reaches the root's bottom.
            animator.translationY(root.getHeight() - containerView.getTop());
        } else if ("left".equals(side)) {
            animator.translationX(-containerView.getRight());
        } else if ("right".equals(side)) {
            animator.translationX(root.getWidth() - containerView.getLeft());
        } else {
            animator.alpha(0f);
        }
        if (backgroundView != null) {
            backgroundView.animate().alpha(0f).setDuration(AlphaInRunnable.DURATION).start();
        }
        // dismissNow runs from the end action, so the dialog stays until the slide or fade has
        // finished.
        animator.withEndAction(fragment::dismissNow).start();
    }
}
