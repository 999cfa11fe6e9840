package valmedex.base.viewpage2;

import android.annotation.SuppressLint;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the model's list notices. Every notice first copies the model's items into the adapter,
 * then reports the specific change.
 */
public final class ModelEventHandler implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.Notify> {
    public final ValmeDexViewPage2Component host;
    public final ReferListModel model;

    public ModelEventHandler(ValmeDexViewPage2Component host, ReferListModel model) {
        this.host = host;
        this.model = model;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void accept(ValmeDexRecycleViewModel.Notify it) {
        ValmeDexViewPage2Component page = host;
        ValmeDexRecycleViewModel eventModel = model;
        // Any result other than the PatchProxyResult.class sentinel comes from a patch and ends
        // the call instead of running the body.
        Object apply = PatchProxy.applyThreeRefsWithListener(page, eventModel, it, null, ValmeDexViewPage2Component.class, "16");
        if (apply != PatchProxyResult.class) {
            return;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        ComponentAdapter adapter = page.mAdapter;
        if (it instanceof ValmeDexRecycleViewModel.NotifyDataChanged || it instanceof ValmeDexRecycleViewModel.NotifyDataRefreshed) {
            adapter.setItems(eventModel.getDataList());
            adapter.notifyDataSetChanged();
        } else if (it instanceof ValmeDexRecycleViewModel.NotifyAppend) {
            adapter.setItems(eventModel.getDataList());
            // Index and count are passed straight from the notice.
            adapter.notifyItemRangeInserted(((ValmeDexRecycleViewModel.NotifyAppend) it).getIndex(), ((ValmeDexRecycleViewModel.NotifyAppend) it).getCount());
        } else if (it instanceof ValmeDexRecycleViewModel.NotifyItemChange) {
            adapter.setItems(eventModel.getDataList());
            adapter.notifyItemChanged(((ValmeDexRecycleViewModel.NotifyItemChange) it).getIndex());
        } else if (it instanceof ValmeDexRecycleViewModel.NotifyRemoved) {
            adapter.setItems(eventModel.getDataList());
            adapter.notifyItemRemoved(((ValmeDexRecycleViewModel.NotifyRemoved) it).getIndex());
        }
        // The exit hook runs only on the unpatched path.
        PatchProxy.onMethodExit(ValmeDexViewPage2Component.class, "16");
    }
}
