/*
 * Handles a selection event from the reference image list. It stores the selected index, copies
 * the current item's mask type into the mask type model, and refreshes the mask state. When the
 * upload sheet's title contains the tip string set by ReferenceTipConfigurer, the sheet state is
 * also updated through ReferAreaCountUpdater with the same event.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import refer.ReferAreaCountUpdater;

import valmedex.ReferAreaImageItem;

import app.valmedex.sheet.SheetComponent;

import app.util.AndroidUtils;

public final class ResourceChangeHandler implements Function1 {
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ResourceChangeHandler(ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexRecycleViewModel.ItemEvent it = (ValmeDexRecycleViewModel.ItemEvent) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.viewModel.indexModel.getSelectedIndex().setValue(it.getValue());
        ReferAreaImageItem item = (ReferAreaImageItem) this.viewModel.listModel.getCurrentItem();
        // With no current item, the previous mask type stays, but refreshMaskState still runs.
        if (item != null) {
            this.viewModel.maskTypeModel.getSelectedType().setValue(item.getMaskType());
        }
        this.viewModel.refreshMaskState();
        String title = ((SheetComponent.SheetState) this.viewModel.uploadModel.getState()).getTitle();
        String string = AndroidUtils.string(2131835398);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        // Case-sensitive substring match, so any title that contains the tip text qualifies, not
        // only an exact match.
        if (StringsKt.contains(title, string, false)) {
            this.viewModel.uploadModel.updateState(new ReferAreaCountUpdater(this.viewModel, it));
        }
        return Unit.INSTANCE;
    }
}
