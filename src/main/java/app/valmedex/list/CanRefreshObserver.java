/*
 * LiveData observer that passes each Boolean it receives to the presenter's refresh layout as its
 * can-refresh flag.
 */
package app.valmedex.list;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import listitem.ItemModel;

public final class CanRefreshObserver<T extends ItemModel> implements Observer {
    public final ValmeDexRecycleViewComponent<T> presenter;

    @Override
    public void onChanged(Object a) {
        Boolean bool = (Boolean) a;
        // When the PatchProxy call returns true, the whole body is skipped.
        if (!PatchProxy.applyVoidOneRefs(bool, this, CanRefreshObserver.class, "1")) {
            ValmeDexRefreshLayout valmeDexRefreshLayout = this.presenter.mRefreshLayout;
            // An unset layout makes the Kotlin intrinsic throw, so the observer must not fire
            // before mRefreshLayout is assigned.
            if (valmeDexRefreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
                valmeDexRefreshLayout = null;
            }
            // A null value throws here rather than failing later on unboxing.
            Intrinsics.checkNotNull(bool);
            valmeDexRefreshLayout.setCanRefresh(bool.booleanValue());
        }
    }

    public CanRefreshObserver(ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
