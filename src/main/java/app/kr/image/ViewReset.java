/*
 * A no-argument callback that clears a container's refreshScheduled flag and marks the container
 * dirty through its updater; it does not call refresh itself.
 */
package app.kr.image;

import com.kwai.kcmp.core.views.ContainerView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewReset implements Function0 {

    public final ContainerView containerView;

    public ViewReset(ContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        ContainerView containerView = this.containerView;
        containerView.refreshScheduled = false;
        containerView.getUpdater().markDirty();
        return Unit.INSTANCE;
    }
}
