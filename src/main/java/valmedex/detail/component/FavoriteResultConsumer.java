/*
 * Applies a successful favorite-toggle reply to the AssetDetailModel by flipping the current
 * favored state on the work's task, in favoredLiveData and in favoriteState.
 */
package valmedex.detail.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import valmedex.model.BaseResponse;
import valmedex.model.WorkHistoryItem;
import io.reactivex.functions.Consumer;

public final class FavoriteResultConsumer<T> implements Consumer {
    public final AssetDetailModel model;

    public FavoriteResultConsumer(AssetDetailModel assetDetailModel) {
        this.model = assetDetailModel;
    }

    @Override
    public void accept(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (!PatchProxy.applyVoidOneRefs(response, this, FavoriteResultConsumer.class, "1") && response.isSuccess()) {
            // The branch is chosen from the favored flag as it stood before this reply. A favored
            // work becomes unfavored with state 2, and an unfavored one becomes favored with state
            // 1. With no work detail or task, isFavored is false, so the favoring path runs and
            // only favoredLiveData and favoriteState change.
            if (this.model.isFavored()) {
                WorkHistoryItem workDetail = this.model.getWorkDetail();
                if (workDetail != null) {
                    ValmeDexTaskRecord task = workDetail.getTask();
                    if (task != null) {
                        task.setFavored(false);
                    }
                }
                this.model.getFavoredLiveData().setValue(Boolean.FALSE);
                this.model.setFavoriteState(2);
                return;
            }
            WorkHistoryItem workDetail2 = this.model.getWorkDetail();
            if (workDetail2 != null) {
                ValmeDexTaskRecord task2 = workDetail2.getTask();
                if (task2 != null) {
                    task2.setFavored(true);
                }
            }
            this.model.getFavoredLiveData().setValue(Boolean.TRUE);
            this.model.setFavoriteState(1);
        }
    }
}
