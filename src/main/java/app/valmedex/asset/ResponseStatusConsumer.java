/*
 * An RxJava consumer for batch operation responses. Status 200 shows a success toast, reloads the
 * item list and clears the selection. Any other status shows a failure toast and leaves the
 * selection intact so the user can retry.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import valmedex.model.BaseResponse;

import io.reactivex.functions.Consumer;

import app.exception.AppContext;

import app.toast2.ToastUtil;

/**
 * 批量操作
 */
public final class ResponseStatusConsumer<T> implements Consumer {
    public final CommonAssetsPageViewModel viewModel;

    @Override
    public void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // Patch lookup is keyed on this consumer rather than the view model; a handled call skips
        // the toast and refresh.
        if (!PatchProxy.applyVoidOneRefs(baseResponse, this, ResponseStatusConsumer.class, "1")) {
            if (baseResponse.getStatus() == 200) {
                ToastUtil.show(2131887156, AppContext.getString2(2131822012));
                // Refreshing before clearing keeps the reload tied to the completed operation, and
                // the selection is emptied only after success.
                viewModel.getItemListModel().refresh();
                viewModel.clearSelection();
            } else {
                ToastUtil.show(2131887156, AppContext.getString2(2131831227));
            }
        }
    }

    public ResponseStatusConsumer(CommonAssetsPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
