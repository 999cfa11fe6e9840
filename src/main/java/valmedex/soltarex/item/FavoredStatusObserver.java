/*
 * Observer that recomputes the bound asset's selected state whenever the select-mode value
 * changes, and pushes it into the component's shared assetViewModel.
 */
package valmedex.soltarex.item;

import androidx.lifecycle.Observer;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;

public final class FavoredStatusObserver<T> implements Observer {
    public final SoltaRexItemComponent owner;
    public final SoltaRexItemComponent.ItemModel model;

    public FavoredStatusObserver(SoltaRexItemComponent soltaRexItemComponent, SoltaRexItemComponent.ItemModel itemModel) {
        this.owner = soltaRexItemComponent;
        this.model = itemModel;
    }

    @Override
    public final void onChanged(Object obj) {
        SoltaRexItemComponent soltaRexItemComponent = this.owner;
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, FavoredStatusObserver.class, "1")) {
            return;
        }
        // The observed Boolean is not used beyond the PatchProxy call; the state comes from
        // computeSelectedState on whatever item is bound at call time.
        soltaRexItemComponent.assetViewModel.getSelectState().setValue(this.model.computeSelectedState((ValmeDexAsset) soltaRexItemComponent.getData()));
    }
}
