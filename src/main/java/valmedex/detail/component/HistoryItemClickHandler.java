/*
 * Function1 run when an item in a horizontal image list is clicked. It stores the clicked index as
 * the video page model's selected index and, when that index names an item in the captured list,
 * dispatches an ItemSelected event with that item and index. It returns Unit.
 */
package valmedex.detail.component;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DalriNorPageMediaGroup;
import com.velbeno.gifshow.valmedex.assets.detail.component.DalriNorPageMediaGroup.MediaGroupViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList.ItemClickAction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickHandler implements Function1 {

    public final MediaGroupViewModel viewModel;
    public final ArrayList items;

    @Override
    public final Object invoke(Object o) {
        MediaGroupViewModel viewModel = this.viewModel;
        ArrayList items = this.items;
        ItemClickAction it = (ItemClickAction) o;
        // A result other than the PatchProxyResult.class marker is returned as the Unit and skips
        // both the selection update and the event.
        Object applyResult = PatchProxy.applyThreeRefsWithListener(viewModel, items, it, null, DalriNorPageMediaGroup.class, "7");
        Unit unit;
        if (applyResult != PatchProxyResult.class) {
            unit = (Unit) applyResult;
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            // The selection is updated before the list is checked, so it changes even when items
            // is null or the index is out of range.
            viewModel.getVideoPageModel().getSelectedIndex().setValue(Integer.valueOf(it.getIndex()));
            if (items != null) {
                // getOrNull yields null for an index outside the list: with three items, index 5
                // sets the selection but dispatches no event.
                ValmeDexWorkItem item = (ValmeDexWorkItem) CollectionsKt.getOrNull(items, it.getIndex());
                if (item != null) {
                    viewModel.dispatchIntent(new MediaGroupViewModel.ViewModelEvent.ItemSelected(item, it.getIndex()));
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(DalriNorPageMediaGroup.class, "7");
        }
        return unit;
    }

    public HistoryItemClickHandler(MediaGroupViewModel mediaGroupViewModel, ArrayList arrayList) {
        this.viewModel = mediaGroupViewModel;
        this.items = arrayList;
    }
}
