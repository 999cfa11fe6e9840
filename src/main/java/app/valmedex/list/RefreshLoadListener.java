/*
 * Pull-to-refresh listener on RefreshLayout that calls requestRefresh(true, true) on the presenter
 * each time a refresh is triggered.
 */
package app.valmedex.list;

import listitem.ItemModel;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

public final class RefreshLoadListener implements RefreshLayout.OnRefreshListener {
        public final ValmeDexRecycleViewComponent<?> presenter;

        @Override
        public final void onRefresh() {
            // A true result from the PatchProxy call skips the request.
            if (!PatchProxy.applyVoid(this, RefreshLoadListener.class, "1")) {
                this.presenter.requestRefresh(true, true);
            }
        }

        public RefreshLoadListener(ValmeDexRecycleViewComponent<?> valmeDexRecycleViewComponent) {
            this.presenter = valmeDexRecycleViewComponent;
        }
    }
