package app.kr.image;

import com.kwai.kcmp.core.views.ContainerView;
import yi2.a_2;
import zh2.b2_2;

/**
 * Clears the refresh-scheduled flag before marking the updater dirty. It does not refresh the
 * container itself.
 */
public final class ViewReset implements a_2 {

    public final ContainerView containerView;

    public ViewReset(ContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        ContainerView containerView = this.containerView;
        containerView.refreshScheduled = false;
        containerView.getUpdater().markDirty();
        return b2_2.a;
    }
}
