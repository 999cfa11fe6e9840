/*
 * Click handler that passes the model's current index to its download-state consumer, if one is
 * set.
 */
package valmedex.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ValueClickListener implements View.OnClickListener {

    public final AssetDetailModel model;

    public ValueClickListener(AssetDetailModel assetDetailModel) {
        this.model = assetDetailModel;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, ValueClickListener.class, "1")) {
            return;
        }
        FenmeRexModel.Consumer<Integer> downloadState = this.model.getDownloadState();
        if (downloadState != null) {
            Integer value = this.model.getCurrentIndex().getValue();
            // A current index with no value yet is sent as 0, so index 0 is used before any
            // selection is recorded.
            downloadState.accept(value != null ? value.intValue() : 0);
        }
    }
}
