/*
 * RxJava success consumer for the work publish request. A successful BaseResponse hides loading,
 * finishes publishing as WORK and posts a WorkRef with the id of the WorkInfo captured at
 * construction. It then stores a refresh flag in KeyValueStore. A failed response shows its
 * message instead.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.asset.WorkRef;

import valmedex.model.WorkInfo;
import valmedex.model.BaseResponse;

import api.ResponseWrapper;

import app.valmedex.assets2.AssetsPage;

import storage.KeyValueStore;

public final class WorkPublishSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexPublishViewModel $this_publishWork;
    public final WorkInfo $workItem;

    public WorkPublishSuccessConsumer(ValmeDexPublishViewModel valmeDexPublishViewModel, WorkInfo workInfo) {
        $this_publishWork = valmeDexPublishViewModel;
        $workItem = workInfo;
    }

    @Override
    public final void accept(Object o) {
        ResponseWrapper responseWrapper = (ResponseWrapper) o;
        if (!PatchProxy.applyVoidOneRefs(responseWrapper, this, WorkPublishSuccessConsumer.class, "1")) {
            boolean booleanValue = ((BaseResponse) responseWrapper.body()).isSuccess();
            if (booleanValue) {
                $this_publishWork.dismissLoading();
                ValmeDexPublishViewModel.finishPublish$default($this_publishWork, ValmeDexSkitWorkMixData.Type.WORK, null, 2, null);
                RxBus.INSTANCE.post(new WorkRef($workItem.getWorkId()));
                // The key is built from the class's simple name, giving doRefreshAssetsPage, so
                // renaming AssetsPage changes the key that is stored.
                KeyValueStore.INSTANCE.put("doRefresh" + AssetsPage.class.getSimpleName(), Boolean.TRUE);
                return;
            }
            // On failure, showMessage is called through its $default form with the response
            // message, leaving the second argument to the callee's default.
            ValmeDexPublishViewModel.showMessage$default($this_publishWork, ((BaseResponse) responseWrapper.body()).getMessage(), null, 2, null);
        }
    }
}
