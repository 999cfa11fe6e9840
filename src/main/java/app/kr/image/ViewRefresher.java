package app.kr.image;

import com.kwai.kcmp.core.views.ContainerView;
import yi2.a_2;
import zh2.b2_2;

/**
 * Deferred task that refreshes the container and returns the shared unit result.
 */
public final class ViewRefresher implements a_2 {

    public final ContainerView containerView;

    public ViewRefresher(ContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        this.containerView.refresh();
        return b2_2.a;
    }
}
