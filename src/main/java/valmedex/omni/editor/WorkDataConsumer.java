package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import valmedex.model.WorkResponse;

import zh2.b2_2;

/**
 * Turns a WorkResponse into a callback with recreate data. A response without work data is
 * dropped.
 */
public final class WorkDataConsumer<T> implements ph2.g_2 {
    public final String pageSource;
    public final String mode;
    public final yi2.p_2<OmniUtil.RecreateData, String, b2_2> callback;

    public WorkDataConsumer(String str, String str2, yi2.p_2<? super OmniUtil.RecreateData, ? super String, b2_2> function2) {
        this.pageSource = str;
        this.mode = str2;
        this.callback = (yi2.p_2<OmniUtil.RecreateData, String, b2_2>) function2;
    }

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((WorkResponse) obj, this, WorkDataConsumer.class, "1")) {
            ValmeDexWorkItem workData = ((WorkResponse) obj).getWorkData();
            if (workData != null) {
                String str = this.pageSource;
                String str2 = this.mode;
                yi2.p_2<OmniUtil.RecreateData, String, b2_2> function2 = this.callback;
                // Each branch also requires nj2.c0_2.w3 to reject mode. MyAssetOmniEdit maps to
                // "use2O1", while MyAssetEdit and Feed both map to "recreate". Any other page
                // source produces no callback.
                if (zi2.l0_2.g(str, ValmeDexCreatePageSource.MyAssetOmniEdit.getValue()) && !nj2.c0_2.w3(str2)) {
                    function2.invoke(new OmniUtil.RecreateData(workData, null), "use2O1");
                } else if (zi2.l0_2.g(str, ValmeDexCreatePageSource.MyAssetEdit.getValue()) && !nj2.c0_2.w3(str2)) {
                    function2.invoke(new OmniUtil.RecreateData(workData, null), "recreate");
                } else if (zi2.l0_2.g(str, ValmeDexCreatePageSource.Feed.getValue()) && !nj2.c0_2.w3(str2)) {
                    function2.invoke(new OmniUtil.RecreateData(workData, null), "recreate");
                }
            }
        }
    }
}
