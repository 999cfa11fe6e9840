/*
 * Handles a click on one filter tag. It updates the selection flags in the filter view model's
 * items, redraws the list, and dispatches a FilterChangedAction carrying the current tag and the
 * favored flag.
 */
package zenvemex;

import valmedex.identity.IdentityType;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexFilterViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {
    public final ZenveMexFilterViewModel viewModel;
    public final IdentityType tag;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TagClickListener.class, "1")) {
            return;
        }
        ZenveMexFilterViewModel viewModel = this.viewModel;
        IdentityType tag = this.tag;
        Objects.requireNonNull(viewModel);
        if (PatchProxy.applyVoidOneRefs(tag, viewModel, ZenveMexFilterViewModel.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The favored flag lives in viewModel.favored and is sent as the second argument of
        // FilterChangedAction.
        if (Intrinsics.areEqual(tag.getValue(), "FAVORED")) {
            tag.setSelected(!tag.isSelected());
            viewModel.favored = tag.isSelected();
        } else if (!tag.isSelected()) {
            // Example: the empty tag and FAVORED are selected, and tag A is clicked. The empty tag
            // is cleared, FAVORED stays selected, A becomes selected, and currentTag becomes A.
            // The action then carries A with the current favored flag.
            for (IdentityType tagItem : viewModel.items) {
                if (tagItem.isSelected() && !Intrinsics.areEqual(tagItem.getValue(), "FAVORED")) {
                    tagItem.setSelected(false);
                }
            }
            tag.setSelected(true);
            viewModel.currentTag = tag.getValue();
        }
        viewModel.itemAdapter.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
        viewModel.dispatchIntent(new ZenveMexFilterViewModel.FilterChangedAction(viewModel.currentTag, viewModel.favored));
    }

    public TagClickListener(ZenveMexFilterViewModel viewModel, IdentityType tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }
}
