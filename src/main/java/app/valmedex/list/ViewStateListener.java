/*
 * Consumer that pushes each Boolean it receives into the view model's view state through update,
 * skipped when the PatchProxy call returns true.
 */
package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

public final class ViewStateListener<T> implements FenmeRexModel.Consumer {
        public final ValmeDexRecycleViewModel<T> viewModel;

        @Override
        public void accept(Object a) {
            // A null input throws on unboxing.
            boolean value = (Boolean) a;
            if (!PatchProxy.applyVoidBoolean(ViewStateListener.class, "1", this, value)) {
                this.viewModel.getViewState().update(value);
            }
        }

        public ViewStateListener(ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel) {
            this.viewModel = valmeDexRecycleViewModel;
        }
    }
