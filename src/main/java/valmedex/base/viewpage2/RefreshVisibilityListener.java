/*
 * Passes each boolean it receives straight to host.refresh, always with false as the second
 * argument, unless PatchProxy reports the call handled.
 */
package valmedex.base.viewpage2;

import listitem.ItemModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class RefreshVisibilityListener<T extends ItemModel> implements FenmeRexModel.Consumer<Boolean> {
    public final ValmeDexViewPage2Component<T> host;

    public RefreshVisibilityListener(ValmeDexViewPage2Component<T> valmeDexViewPage2Component) {
        this.host = valmeDexViewPage2Component;
    }

    @Override
    public void accept(Boolean o) {
        // Unboxing means a null value throws a NullPointerException before anything else runs.
        boolean it = o.booleanValue();
        if (!PatchProxy.applyVoidBoolean(RefreshVisibilityListener.class, "1", this, it)) {
            this.host.refresh(it, false);
        }
    }
}
