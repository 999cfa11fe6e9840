/*
 * Runs as a one-argument function on an Integer for the omni page. Unless a patch proxy answers,
 * it rebuilds the recycler data through OmniTaskItemProcessor.buildDisplayList and refills the
 * existing data list in place. It then notifies a data change, reapplies the list to the view,
 * hands the list to the recycler binder and returns Unit.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import java.util.List;
import omni.OmniTaskItemProcessor;
import airesponse.OmniItemData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OmniListRefresh
implements Function1 {
    public final ValmeDexOmniPageViewModel page;

    public OmniListRefresh(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel) {
        this.page = valmeDexOmniPageViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        ValmeDexOmniPageViewModel page = this.page;
        // The Integer argument reaches only the patch proxy; the body never reads it.
        Object result = PatchProxy.applyObjectIntWithListener(ValmeDexOmniPageViewModel.class, "33", null, page, (Integer) object);
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // reorder the items, then push the new order to the list
            List<OmniItemData> list = OmniTaskItemProcessor.INSTANCE.buildDisplayList(page.getRecycleViewModel().getDataList());
            // The display list is built before this clear, while the old items are still present,
            // and the same list object is then refilled.
            page.getRecycleViewModel().getDataList().clear();
            page.getRecycleViewModel().getDataList().addAll(list);
            // The data-changed notice goes out before applyListToView, and notifySuccessTasks
            // receives the refilled list.
            page.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            page.applyListToView();
            page.getRecyclerBinder().notifySuccessTasks(page.getRecycleViewModel().getDataList());
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "33");
        }
        return unit;
    }
}
