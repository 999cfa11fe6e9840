/*
 * Click listener that inverts the view model's allowed LiveData flag on each click.
 */
package valmedex.favor.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FavorToggleListener implements View.OnClickListener {
    public final FavorViewModel viewModel;

    public FavorToggleListener(FavorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, FavorToggleListener.class, "1")) {
            return;
        }
        // areEqual with TRUE reads null as false, so a click on an unset value stores true.
        this.viewModel.getPickedItemManager().getAllowed().setValue(!Intrinsics.areEqual(this.viewModel.getPickedItemManager().getAllowed().getValue(), Boolean.TRUE));
    }
}
