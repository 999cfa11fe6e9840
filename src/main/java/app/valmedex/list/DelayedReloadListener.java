/*
 * Result callback that, on any result, schedules a ReloadTask on the presenter's root view to run
 * one second later.
 */
package app.valmedex.list;

import listitem.ItemModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

public final class DelayedReloadListener<RESULT> implements FenmeRexModel.ResultCallback {
        public final ValmeDexRecycleViewComponent<?> presenter;

        @Override
        public void onResult(Object a) {
            // The result is cast to Boolean only for the patch hook; its value does not affect
            // what follows.
            if (!PatchProxy.applyVoidBoolean(DelayedReloadListener.class, "1", this, (Boolean) a)) {
                // The delay is 1000 ms; the task then calls requestRefresh(false, true).
                this.presenter.getRootView().postDelayed(new ReloadTask(this.presenter), 1000L);
            }
        }

        public DelayedReloadListener(ValmeDexRecycleViewComponent<?> valmeDexRecycleViewComponent) {
            this.presenter = valmeDexRecycleViewComponent;
        }
    }
