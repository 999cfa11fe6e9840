/*
 * Applies a filter change from the tag row to the identity page view model. It takes a
 * FilterChangedAction, copies its tag id and favored flag into the view model, and triggers
 * refresh, so the next loadItems call builds its request from the new values.
 */
package zenvemex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityPage;
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexFilterViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TagActionHandler implements Function1 {
    public final IdentityFilterPageViewModel viewModel;

    public TagActionHandler(IdentityFilterPageViewModel identityFilterPageViewModel) {
        this.viewModel = identityFilterPageViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        IdentityFilterPageViewModel viewModel = this.viewModel;
        ZenveMexFilterViewModel.FilterChangedAction action = (ZenveMexFilterViewModel.FilterChangedAction) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, action, null, IdentityPage.class, "4");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(action, "action");
            String tagId = action.tagId;
            boolean favored = action.favored;
            // A null view model throws here, before any field is written.
            Objects.requireNonNull(viewModel);
            // Applies the chosen tag filter and reloads the list
            if (!PatchProxy.applyVoidObjectBoolean(IdentityFilterPageViewModel.class, "2", viewModel, tagId, favored)) {
                Intrinsics.checkNotNullParameter(tagId, "tagId");
                // Both fields are written before refresh, since the reload reads them through
                // loadItems.
                viewModel.selectedTagId = tagId;
                viewModel.favoredOnly = favored;
                viewModel.refresh();
            }
            // Unit is returned because this function is used only for its effect.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(IdentityPage.class, "4");
        }
        return unit;
    }
}
