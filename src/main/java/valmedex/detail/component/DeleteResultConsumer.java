/*
 * Handles the server reply to a delete request sent from the more menu. On success it marks the
 * model's current work as deleted and passes the current index to the model's delete callback.
 */
package valmedex.detail.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import valmedex.model.BaseResponse;
import io.reactivex.functions.Consumer;

public final class DeleteResultConsumer<T> implements Consumer {
    public final AssetDetailModel model;

    public DeleteResultConsumer(AssetDetailModel assetDetailModel) {
        this.model = assetDetailModel;
    }

    @Override
    public void accept(Object o) {
        BaseResponse response = (BaseResponse) o;
        // Nothing changes when the response reports failure or a patch handles the call, so the
        // local work stays marked as not deleted.
        if (!PatchProxy.applyVoidOneRefs(response, this, DeleteResultConsumer.class, "1") && response.isSuccess()) {
            ValmeDexWorkItem currentWork = this.model.getCurrentWork();
            if (currentWork != null) {
                currentWork.setDeleted(true);
            }
            AssetDetailModel model2 = this.model;
            FenmeRexModel.IntAction deleteCallback = model2.deleteCallback;
            if (deleteCallback != null) {
                Integer value = model2.getCurrentIndex().getValue();
                deleteCallback.acceptInt(value != null ? value.intValue() : 0);
            }
        }
    }
}
