/*
 * Consumer that forwards a Boolean to the presenter's showEmpty, skipped when the PatchProxy call
 * returns true.
 */
package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

public final class EmptyStateListener<T> implements FenmeRexModel.Consumer {
        public final ValmeDexRecycleViewComponent<T> presenter;

        @Override
        public void accept(Object a) {
            // Because of unboxing, a null input throws a NullPointerException and a non-Boolean
            // throws a ClassCastException.
            boolean value = (Boolean) a;
            if (!PatchProxy.applyVoidBoolean(EmptyStateListener.class, "1", this, value)) {
                this.presenter.showEmpty(value);
            }
        }

        public EmptyStateListener(ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
            this.presenter = valmeDexRecycleViewComponent;
        }
    }
