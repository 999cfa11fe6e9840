/*
 * Recomputes one cell's selected state whenever the observed select mode changes. On each change
 * it asks the view model's computeSelectedState about the component's current data and writes the
 * result into the component's uiModel select state.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.lifecycle.Observer;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;

public final class ActionStateObserver<T> implements Observer
{
    public final ValmeDexCommonAssetItemComponent component;
    public final ValmeDexCommonAssetItemComponent.ItemViewModel viewModel;
    
    public ActionStateObserver(final ValmeDexCommonAssetItemComponent component, final ValmeDexCommonAssetItemComponent.ItemViewModel viewModel) {
        this.component = component;
        this.viewModel = viewModel;
    }
    
    @Override
    public void onChanged(final Object o) {
        // The value is cast to Boolean only so it can be passed to PatchProxy. The new mode itself
        // is not read here: the state is recomputed from the item instead.
        if (PatchProxy.applyVoidOneRefs((Boolean) o, (Object)this, ActionStateObserver.class, "1")) {
            return;
        }
        this.component.uiModel.getSelectState().setValue(this.viewModel.computeSelectedState((ValmeDexAsset)this.component.getData()));
    }
}
