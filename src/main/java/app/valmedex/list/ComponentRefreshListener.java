/*
 * Action that asks the wrapped presenter to refresh when run, unless a PatchProxy call returning
 * true takes over.
 */
package app.valmedex.list;

import listitem.ItemModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

public final class ComponentRefreshListener implements FenmeRexModel.Action2 {
        /**
         * Final reference set once in the constructor; run() dereferences it without a null check.
         */
        public final ValmeDexRecycleViewComponent<?> presenter;

        @Override
        public final void run() {
            if (!PatchProxy.applyVoid(this, ComponentRefreshListener.class, "1")) {
                this.presenter.refresh();
            }
        }

        public ComponentRefreshListener(ValmeDexRecycleViewComponent<?> valmeDexRecycleViewComponent) {
            this.presenter = valmeDexRecycleViewComponent;
        }
    }
