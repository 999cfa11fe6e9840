/*
 * Runnable that calls requestRefresh(false, true) on the presenter; DelayedReloadListener posts it
 * with a one-second delay.
 */
package app.valmedex.list;

import listitem.ItemModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

public final class ReloadTask implements Runnable {
    public final ValmeDexRecycleViewComponent<?> presenter;

    @Override
    public final void run() {
        // Skipped when the PatchProxy call returns true.
        if (!PatchProxy.applyVoid(this, ReloadTask.class, "1")) {
            this.presenter.requestRefresh(false, true);
        }
    }

    public ReloadTask(ValmeDexRecycleViewComponent<?> valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
