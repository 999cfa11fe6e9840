/*
 * A no-argument callback that refreshes one container view each time it is invoked and returns
 * Unit, so it fits where a Kotlin function is expected.
 */
package app.kr.image;

import com.kwai.kcmp.core.views.ContainerView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewRefresher implements Function0 {

    public final ContainerView containerView;

    public ViewRefresher(ContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        this.containerView.refresh();
        return Unit.INSTANCE;
    }
}
