package app.kr.image;

import java.util.ArrayList;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.views.ContainerView;
import yi2.a_2;
import zh2.b2_2;

/**
 * Marks every child's updater dirty, then refreshes the container once with all children already
 * dirty.
 */
public final class AllChildrenReset implements a_2 {

    public final ContainerView containerView;

    public AllChildrenReset(ContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        ContainerView containerView = this.containerView;
        for (BaseView child : (ArrayList<BaseView>) (ArrayList) containerView.getChildren()) {
            child.getUpdater().markDirty();
        }
        containerView.refresh();
        return b2_2.a;
    }
}
