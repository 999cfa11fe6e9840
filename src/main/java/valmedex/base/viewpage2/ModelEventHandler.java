/*
 * Applies list change notices from the model to the host's adapter. For every handled notice the
 * adapter first receives the model's whole current data list, and only then is RecyclerView told
 * what changed: a full redraw for changed or refreshed data, a range insert for an append, one
 * item for an item change, and a removal that may also move the selection. Notices of any other
 * type change nothing.
 */
package valmedex.base.viewpage2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class ModelEventHandler implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.Notify> {
    public final ValmeDexViewPage2Component host;
    public final ReferListModel model;

    public ModelEventHandler(ValmeDexViewPage2Component host, ReferListModel model) {
        this.host = host;
        this.model = model;
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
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
        // A null notice throws only after the patch check has let the body run.
        Intrinsics.checkNotNullParameter(it, "it");
        ComponentAdapter currentAdapter = null;
        // Changed and refreshed data carry no position, so the whole list is redrawn.
        if (it instanceof ValmeDexRecycleViewModel.NotifyDataChanged || it instanceof ValmeDexRecycleViewModel.NotifyDataRefreshed) {
            ValmeDexRecycleViewAdapter dataAdapter = page.mAdapter;
            if (dataAdapter == null) {
                // Throws when the host's adapter has not been set up.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            // The adapter must already hold the new list before a notify call, because
            // RecyclerView reads the item count and items right after it; the same order is kept
            // in every branch.
            dataAdapter.setItems(eventModel.getDataList());
            ComponentAdapter componentAdapter = page.mAdapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                currentAdapter = componentAdapter;
            }
            currentAdapter.notifyDataSetChanged();
        } else if (it instanceof ValmeDexRecycleViewModel.NotifyAppend) {
            ValmeDexRecycleViewAdapter dataAdapter = page.mAdapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            // An append replaces the whole list in the adapter yet reports only the new range, so
            // the index and count must describe items already present in getDataList.
            dataAdapter.setItems(eventModel.getDataList());
            ComponentAdapter componentAdapter = page.mAdapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                currentAdapter = componentAdapter;
            }
            // Start and count are passed straight from the notice.
            currentAdapter.notifyItemRangeInserted(((ValmeDexRecycleViewModel.NotifyAppend) it).getIndex(), ((ValmeDexRecycleViewModel.NotifyAppend) it).getCount());
        } else if (it instanceof ValmeDexRecycleViewModel.NotifyItemChange) {
            ValmeDexRecycleViewAdapter dataAdapter = page.mAdapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            dataAdapter.setItems(eventModel.getDataList());
            ComponentAdapter componentAdapter = page.mAdapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                currentAdapter = componentAdapter;
            }
            // Only the one position is rebound; neighbouring items keep their views.
            currentAdapter.notifyItemChanged(((ValmeDexRecycleViewModel.NotifyItemChange) it).getIndex());
        } else if (it instanceof ValmeDexRecycleViewModel.NotifyRemoved) {
            ValmeDexRecycleViewAdapter dataAdapter = page.mAdapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            dataAdapter.setItems(eventModel.getDataList());
            ComponentAdapter componentAdapter = page.mAdapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                componentAdapter = null;
            }
            componentAdapter.notifyItemRemoved(((ValmeDexRecycleViewModel.NotifyRemoved) it).getIndex());
            // Only positions from 0 to itemCount - 1 select a page. Negative or out-of-range
            // positions still reach notifyItemRemoved above but never reach selectPage.
            if (((ValmeDexRecycleViewModel.NotifyRemoved) it).getIndex() >= 0) {
                int position = ((ValmeDexRecycleViewModel.NotifyRemoved) it).getIndex();
                ComponentAdapter countAdapter = page.mAdapter;
                if (countAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                } else {
                    currentAdapter = countAdapter;
                }
                // Items after the removed one shift down, so the same index now points at the
                // following item and the pager selects it. With 5 items and index 2 removed, the
                // adapter holds 4 and page 2 is selected; removing index 4 leaves 4 items, 4 < 4
                // fails and no page is selected.
                if (position < currentAdapter.getItemCount()) {
                    page.selectPage(((ValmeDexRecycleViewModel.NotifyRemoved) it).getIndex());
                }
            }
        }
        // Reached only when the body ran, including for notices of no handled type.
        PatchProxy.onMethodExit(ValmeDexViewPage2Component.class, "16");
    }
}
