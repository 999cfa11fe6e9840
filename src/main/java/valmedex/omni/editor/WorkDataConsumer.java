/*
 * Rx consumer that takes a WorkResponse and, when it carries a work item, hands that item to a
 * callback wrapped in RecreateData with an action label chosen from the page source. The label is
 * use2O1 for MyAssetOmniEdit and recreate for MyAssetEdit or Feed; any other source, a blank mode
 * or a null work item produces no callback.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import valmedex.model.WorkResponse;

import kotlin.Unit;

public final class WorkDataConsumer<T> implements io.reactivex.functions.Consumer {
    public final String pageSource;
    public final String mode;
    /**
     * Receives the RecreateData and the action label; it is invoked at most once per accepted
     * response.
     */
    public final kotlin.jvm.functions.Function2<OmniUtil.RecreateData, String, Unit> callback;

    public WorkDataConsumer(String pageSource, String mode, kotlin.jvm.functions.Function2<? super OmniUtil.RecreateData, ? super String, Unit> callback) {
        this.pageSource = pageSource;
        this.mode = mode;
        this.callback = (kotlin.jvm.functions.Function2<OmniUtil.RecreateData, String, Unit>) callback;
    }

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((WorkResponse) obj, this, WorkDataConsumer.class, "1")) {
            ValmeDexWorkItem workData = ((WorkResponse) obj).getWorkData();
            if (workData != null) {
                String str = this.pageSource;
                String str2 = this.mode;
                kotlin.jvm.functions.Function2<OmniUtil.RecreateData, String, Unit> function2 = this.callback;
                // mode is only tested for blankness, never passed on; e.g. pageSource equal to
                // MyAssetEdit's value with mode " " falls through every branch and nothing is
                // invoked.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, ValmeDexCreatePageSource.MyAssetOmniEdit.getValue()) && !kotlin.text.StringsKt.isBlank(str2)) {
                    function2.invoke(new OmniUtil.RecreateData(workData, null), "use2O1");
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, ValmeDexCreatePageSource.MyAssetEdit.getValue()) && !kotlin.text.StringsKt.isBlank(str2)) {
                    function2.invoke(new OmniUtil.RecreateData(workData, null), "recreate");
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(str, ValmeDexCreatePageSource.Feed.getValue()) && !kotlin.text.StringsKt.isBlank(str2)) {
                    function2.invoke(new OmniUtil.RecreateData(workData, null), "recreate");
                }
            }
        }
    }
}
