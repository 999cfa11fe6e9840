/*
 * A no-argument callback that marks every child of one container dirty and then refreshes the
 * container, returning Unit so it fits where a Kotlin function is expected.
 */
package app.kr.image;

import java.util.ArrayList;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.views.ContainerView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AllChildrenReset implements Function0 {

    public final ContainerView containerView;

    public AllChildrenReset(ContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public final Object invoke() {
        ContainerView containerView = this.containerView;
        // The cast requires getChildren to return an ArrayList; all children are marked before the
        // single refresh below.
        for (BaseView child : (ArrayList<BaseView>) (ArrayList) containerView.getChildren()) {
            child.getUpdater().markDirty();
        }
        containerView.refresh();
        return Unit.INSTANCE;
    }
}
