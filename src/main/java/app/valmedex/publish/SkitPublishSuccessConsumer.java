/*
 * RxJava success consumer for the skit publish request. On a successful SkitPublishInfo body it
 * records the returned skitId on the view model's skitWork and hides loading. It then finishes
 * publishing as SKIT, posts a WorkRef on RxBus and closes the activity. Otherwise it shows the
 * server's message.
 */
package app.valmedex.publish;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.asset.WorkRef;

import valmedex.model.UploadTokenData;

import api.ResponseWrapper;

public final class SkitPublishSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexPublishViewModel $this_publishSkit;

    public SkitPublishSuccessConsumer(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        $this_publishSkit = valmeDexPublishViewModel;
    }

    @Override
    public final void accept(Object o) {
        ResponseWrapper responseWrapper = (ResponseWrapper) o;
        if (!PatchProxy.applyVoidOneRefs(responseWrapper, this, SkitPublishSuccessConsumer.class, "1")) {
            // Precondition: the wrapper's body is a non-null SkitPublishInfo; both the cast and
            // the isSuccess call depend on it.
            boolean booleanValue = ((SkitPublishInfo) responseWrapper.body()).isSuccess();
            if (booleanValue) {
                ValmeDexPublishViewModel valmeDexPublishViewModel = $this_publishSkit;
                UploadTokenData uploadData = valmeDexPublishViewModel.skitWork;
                // skitWork may be null; the id is then not recorded, and the remaining steps still
                // run.
                if (uploadData != null) {
                    uploadData.setSkitId(((SkitPublishInfo) responseWrapper.body()).getData().getSkitId());
                }
                valmeDexPublishViewModel.dismissLoading();
                ValmeDexPublishViewModel.finishPublish$default(this.$this_publishSkit, ValmeDexSkitWorkMixData.Type.SKIT, null, 2, null);
                RxBus.INSTANCE.post(new WorkRef("0"));
                // The activity is finished last, after the event has been posted; a null activity
                // skips this step.
                Activity activity = this.$this_publishSkit.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            ValmeDexPublishViewModel.showMessage$default($this_publishSkit, ((SkitPublishInfo) responseWrapper.body()).getMessage(), null, 2, null);
        }
    }
}
