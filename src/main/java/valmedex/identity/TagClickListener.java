/*
 * Handles a click on one filter chip by updating selection in the view model's shared list and
 * dispatching the matching intent. It then always tells the loader the data changed so every chip
 * is redrawn.
 */
package valmedex.identity;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TagClickListener implements View.OnClickListener {

    @NotNull
    public final IdentityType item;

    @NotNull
    public final IdentityListViewModel viewModel;

    public TagClickListener(@NotNull IdentityListViewModel identityListViewModel, @NotNull IdentityType identityType) {
        this.viewModel = identityListViewModel;
        this.item = identityType;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TagClickListener.class, "1")) {
            return;
        }
        IdentityListViewModel identityListViewModel = this.viewModel;
        IdentityType identityType = this.item;
        Objects.requireNonNull(identityListViewModel);
        if (!PatchProxy.applyVoidOneRefs(identityType, identityListViewModel, IdentityListViewModel.class, "4")) {
            Intrinsics.checkNotNullParameter(identityType, "type");
            // The collected entry toggles on its own; the other types are single-select.
            if (Intrinsics.areEqual(identityType.getValue(), "COLLECT_ID")) {
                identityType.setSelected(!identityType.isSelected());
                identityListViewModel.dispatchIntent(new IdentityListViewModel.Action.SelectChanged(identityType.isSelected()));
            } else if (!identityType.isSelected()) {
                // Clears every other selected type but leaves the collected entry alone. For
                // example, with all and collected selected, clicking a tag leaves collected
                // selected and the tag selected, and sends SingleSelect with that tag's value.
                for (IdentityType type : identityListViewModel.items) {
                    if (type.isSelected() && !Intrinsics.areEqual(type.getValue(), "COLLECT_ID")) {
                        type.setSelected(false);
                    }
                }
                identityType.setSelected(true);
                identityListViewModel.dispatchIntent(new IdentityListViewModel.Action.SingleSelect(identityType.getValue()));
            }
            // Needed for the adapter to repaint backgrounds, because the selection flags were
            // changed in place.
            identityListViewModel.loader.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
        }
    }
}
