package app.valmedex.list;

import listitem.ItemModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

/**
 * Runs reload(false, true) on the component unless a patch takes over. DelayedReloadListener posts
 * it.
 */
public final class ReloadTask implements Runnable {
    public final ValmeDexRecycleViewComponent<ItemModel> presenter;

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ReloadTask.class, "1")) {
            this.presenter.reload(false, true);
        }
    }

    public ReloadTask(ValmeDexRecycleViewComponent<ItemModel> valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
