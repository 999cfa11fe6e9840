/*
 * Toggles the info panel between expanded and collapsed when clicked, then reports which way it
 * went.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

public final class ToggleExpandListener implements View.OnClickListener {
    private final DetailFeedAssetInfoViewModel viewModel;
    private final FoldableInfoComponent component;

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, ToggleExpandListener.class, "1")) {
            return;
        }
        // A null flag counts as collapsed, so the first click expands the panel.
        viewModel.getLoading().setValue(!Objects.equals(viewModel.getLoading().getValue(), Boolean.TRUE));
        // LiveData setValue notifies active observers synchronously, so the panel has already
        // begun animating by the time the operation is reported.
        if (Objects.equals(viewModel.getLoading().getValue(), Boolean.TRUE)) {
            component.reportOperation("EXPAND");
        } else {
            component.reportOperation("COLLAPSE");
        }
    }


    public ToggleExpandListener(DetailFeedAssetInfoViewModel viewModel, FoldableInfoComponent component) {
        super();
        this.viewModel = viewModel;
        this.component = component;
    }
}
