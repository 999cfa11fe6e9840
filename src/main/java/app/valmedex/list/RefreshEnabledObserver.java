/*
 * LiveData observer that enables or disables the presenter's refresh layout as a view, based on
 * each Boolean it receives.
 */
package app.valmedex.list;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

import kotlin.jvm.internal.Intrinsics;
import listitem.ItemModel;

public final class RefreshEnabledObserver<T extends ItemModel> implements Observer {
    public final ValmeDexRecycleViewComponent<T> presenter;

    @Override
    public void onChanged(Object a) {
        Boolean bool = (Boolean) a;
        if (!PatchProxy.applyVoidOneRefs(bool, this, RefreshEnabledObserver.class, "1")) {
            // The layout is read through its ViewGroup type, so setEnabled here is the plain view
            // flag, not the can-refresh flag that CanRefreshObserver sets.
            ViewGroup viewGroup = this.presenter.mRefreshLayout;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
                viewGroup = null;
            }
            // Null values throw instead of being treated as false.
            Intrinsics.checkNotNull(bool);
            viewGroup.setEnabled(bool.booleanValue());
        }
    }

    public RefreshEnabledObserver(ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
