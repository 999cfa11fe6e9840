package valmedex.base.viewpage2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles list events from the model. Every event first copies the model's items into the adapter,
 * then reports the specific change.
 */
public final class ModelEventHandler implements Function1 {
    public final ValmeDexViewPage2Component host;
    public final ReferListModel model;

    public ModelEventHandler(ValmeDexViewPage2Component host, ReferListModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p1) {
        ValmeDexViewPage2Component page = host;
        ValmeDexRecycleViewModel eventModel = model;
        ValmeDexRecycleViewModel.ListEvent it = (ValmeDexRecycleViewModel.ListEvent) p1;
        // Any result other than the PatchProxyResult.class sentinel comes from a patch and is
        // returned instead of running the body.
        Object apply = PatchProxy.applyThreeRefsWithListener(page, eventModel, it, null, ValmeDexViewPage2Component.class, "16");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        ValmeDexRecycleViewAdapter currentAdapter = null;
        if (it instanceof ValmeDexRecycleViewModel.RefreshEvent) {
            ValmeDexRecycleViewAdapter dataAdapter = page.adapter;
            if (dataAdapter == null) {
                // This call throws for an uninitialized lateinit property, so the null assignment
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            dataAdapter.setItems(eventModel.getItems());
            ComponentAdapter componentAdapter = page.adapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                currentAdapter = componentAdapter;
            }
            currentAdapter.r();
        } else if (it instanceof ValmeDexRecycleViewModel.RangeEvent) {
            ValmeDexRecycleViewAdapter dataAdapter = page.adapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            dataAdapter.setItems(eventModel.getItems());
            ComponentAdapter componentAdapter = page.adapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                currentAdapter = componentAdapter;
            }
            // Start and count are passed straight from the RangeEvent.
            currentAdapter.w(((ValmeDexRecycleViewModel.RangeEvent) it).getStart(), ((ValmeDexRecycleViewModel.RangeEvent) it).getCount());
        } else if (it instanceof ValmeDexRecycleViewModel.ItemEvent) {
            ValmeDexRecycleViewAdapter dataAdapter = page.adapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            dataAdapter.setItems(eventModel.getItems());
            ComponentAdapter componentAdapter = page.adapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                currentAdapter = componentAdapter;
            }
            currentAdapter.s(((ValmeDexRecycleViewModel.ItemEvent) it).getPosition());
        } else if (it instanceof ValmeDexRecycleViewModel.ScrollEvent) {
            ValmeDexRecycleViewAdapter dataAdapter = page.adapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                dataAdapter = null;
            }
            dataAdapter.setItems(eventModel.getItems());
            ComponentAdapter componentAdapter = page.adapter;
            if (componentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                componentAdapter = null;
            }
            componentAdapter.A(((ValmeDexRecycleViewModel.ScrollEvent) it).getPosition());
            // Only positions from 0 to itemCount - 1 select a page. Negative or out-of-range
            // positions still reach A above but never reach selectPage.
            if (((ValmeDexRecycleViewModel.ScrollEvent) it).getPosition() >= 0) {
                int position = ((ValmeDexRecycleViewModel.ScrollEvent) it).getPosition();
                ComponentAdapter countAdapter = page.adapter;
                if (countAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                } else {
                    currentAdapter = countAdapter;
                }
                if (position < currentAdapter.getItemCount()) {
                    page.selectPage(((ValmeDexRecycleViewModel.ScrollEvent) it).getPosition());
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // The exit hook runs only on the unpatched path.
        PatchProxy.onMethodExit(ValmeDexViewPage2Component.class, "16");
        return unit;
    }
}
