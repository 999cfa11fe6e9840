package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

/**
 * Forwards loading state with false as the second flag. Unboxing means a null input throws
 * NullPointerException.
 */
public final class LoadingStateListener<T> implements FenmeRexModel.Consumer {
        public final ValmeDexRecycleViewComponent<T> presenter;

        @Override
        public void accept(Object a) {
            boolean value = (Boolean) a;
            if (!PatchProxy.applyVoidBoolean(LoadingStateListener.class, "1", this, value)) {
                this.presenter.setLoading(value, false);
            }
        }

        public LoadingStateListener(ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
            this.presenter = valmeDexRecycleViewComponent;
        }
    }
