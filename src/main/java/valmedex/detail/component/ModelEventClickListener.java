/*
 * Click handler that calls the model's exit callback with 0 when one is set. It does nothing when
 * the callback is null or when PatchProxy reports the click handled.
 */
package valmedex.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ModelEventClickListener implements View.OnClickListener {

    public final AssetDetailModel model;

    public ModelEventClickListener(AssetDetailModel assetDetailModel) {
        this.model = assetDetailModel;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, ModelEventClickListener.class, "1")) {
            return;
        }
        FenmeRexModel.IntAction exitCallback = this.model.getExitCallback();
        if (exitCallback != null) {
            exitCallback.acceptInt(0);
        }
    }
}
