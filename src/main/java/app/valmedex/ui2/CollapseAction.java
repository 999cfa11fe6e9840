/*
 * Runs after the info panel's collapse animation ends. It switches the fold icon and label to
 * their collapsed resources and marks the task state as not expanded.
 */
package app.valmedex.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollapseAction implements Function0 {
    private final FoldableInfoComponent component;

    @Override
    public final Object invoke() {
        FoldableInfoComponent foldableComponent = this.component;
        foldableComponent.mFoldIcon.setImageResource(2131232071);
        foldableComponent.mUnfoldText.setText(foldableComponent.getString(2131846703));

        DetailFeedAssetInfoViewModel viewModel = foldableComponent.getViewModel();
        // Stage 3 is the collapsed counterpart of stage 9, which the panel sets when it expands.
        viewModel.getTaskStateModel().getStageLiveData().setValue(3);
        viewModel.getTaskStateModel().getExpandedLiveData().setValue(false);
        return Unit.INSTANCE;
    }

    public CollapseAction(FoldableInfoComponent component) {
        super();
        this.component = component;
    }
}
