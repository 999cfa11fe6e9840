package app.krn.container;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwai.kds.krn.api.page.KwaiRnContainerView;

import container.KrnContainer;
import io.reactivex.functions.Consumer;

/**
 * Puts a loaded KRN page view into its container's content frame, makes it the container's
 * content, hands on what the container kept for it and tells the container it is ready.
 */
public final class KrnViewAttacher implements Consumer<View> {
    public final KwaiRnContainerView containerView;
    @Nullable
    private final FrameLayout contentFrame;

    public KrnViewAttacher(KwaiRnContainerView containerView, @Nullable FrameLayout contentFrame) {
        this.containerView = containerView;
        this.contentFrame = contentFrame;
    }

    @Override
    public void accept(View view) {
        if (contentFrame != null) {
            contentFrame.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        containerView.contentView = view;
        // A window or saved state that reached the container before its content existed is
        // handed on now.
        if (view instanceof KrnContainer) {
            KrnContainer content = (KrnContainer) view;
            if (containerView.windowPending) {
                content.setAttachedWindow(containerView.attachedWindow);
                containerView.windowPending = false;
            }
            if (containerView.bundlePending) {
                content.onRestoreState(containerView.pendingBundle);
                containerView.bundlePending = false;
            }
        }
        containerView.onReady();
    }
}
