package app.krn.container;

import android.view.View;

import com.kwai.kds.krn.api.page.KwaiKrnDialogFragmentV2;

/**
 * Shows a V2 KRN dialog once it is laid out: its content fades in, and its mask fades in to the
 * config's mask opacity.
 */
public final class AlphaInRunnable implements Runnable {
    static final long DURATION = 200L;

    public final KwaiKrnDialogFragmentV2 fragment;
    public final FloatingConfig config;
    public final View containerView;
    public final View backgroundView;

    public AlphaInRunnable(KwaiKrnDialogFragmentV2 fragment, FloatingConfig config, View containerView, View backgroundView) {
        this.fragment = fragment;
        this.config = config;
        this.containerView = containerView;
        this.backgroundView = backgroundView;
    }

    @Override
    public void run() {
        containerView.animate().alpha(1f).setDuration(DURATION).start();
        if (backgroundView != null) {
            backgroundView.animate().alpha(config.getMaskOpacity()).setDuration(DURATION).start();
        }
    }
}
