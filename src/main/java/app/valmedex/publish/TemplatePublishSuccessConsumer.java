/*
 * RxJava success consumer for the template publish request. On success it hides loading and
 * finishes publishing as TEMPLATE with the creativeId returned by the server. It then posts a
 * WorkRef on RxBus built from the creativeId of the CreativeInfo captured at construction. On
 * failure it shows the response message. Unlike the skit path, it does not finish the activity.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.asset.WorkRef;

import valmedex.model.CreativeInfo;

import api.ResponseWrapper;

public final class TemplatePublishSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final CreativeInfo $publishItem;
    public final ValmeDexPublishViewModel $this_publishTemplate;

    public TemplatePublishSuccessConsumer(ValmeDexPublishViewModel valmeDexPublishViewModel, CreativeInfo creativeInfo) {
        $this_publishTemplate = valmeDexPublishViewModel;
        $publishItem = creativeInfo;
    }

    @Override
    public final void accept(Object o) {
        ResponseWrapper responseWrapper = (ResponseWrapper) o;
        if (!PatchProxy.applyVoidOneRefs(responseWrapper, this, TemplatePublishSuccessConsumer.class, "1")) {
            boolean booleanValue = ((TemplatePublishInfo) responseWrapper.body()).isSuccess();
            if (booleanValue) {
                $this_publishTemplate.dismissLoading();
                TemplatePublishInfo.TemplatePublishData data = ((TemplatePublishInfo) responseWrapper.body()).getData();
                // The server's creativeId is nullable and is passed on as it is.
                $this_publishTemplate.finishPublish(ValmeDexSkitWorkMixData.Type.TEMPLATE, data.getCreativeId());
                // The WorkRef carries the id of the CreativeInfo given to the constructor, not the
                // server value passed to finishPublish above.
                RxBus.INSTANCE.post(new WorkRef($publishItem.getCreativeId()));
                return;
            }
            ValmeDexPublishViewModel.showMessage$default($this_publishTemplate, ((TemplatePublishInfo) responseWrapper.body()).getMessage(), null, 2, null);
        }
    }
}
