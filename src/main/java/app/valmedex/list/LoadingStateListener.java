/*
 * Consumer that turns each Boolean it receives into requestRefresh(value, false) on the presenter.
 */
package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import listitem.ItemModel;

public final class LoadingStateListener<T extends ItemModel> implements FenmeRexModel.Consumer<Boolean> {
        public final ValmeDexRecycleViewComponent<T> presenter;

        @Override
        public void accept(Boolean a) {
            // A null input throws on unboxing.
            boolean value = (Boolean) a;
            if (!PatchProxy.applyVoidBoolean(LoadingStateListener.class, "1", this, value)) {
                // The second argument is false here, unlike RefreshLoadListener and ReloadTask,
                // which both pass true.
                this.presenter.requestRefresh(value, false);
            }
        }

        public LoadingStateListener(ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
            this.presenter = valmeDexRecycleViewComponent;
        }
    }
