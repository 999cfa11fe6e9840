/*
 * Consumes a BaseResponse from an RxJava stream. Unless a patch proxy takes the call, it removes
 * the first stored work item from the page's list, passing true, and then dismisses the loading
 * dialog.
 */
package app.tordafen;

import kotlin.collections.CollectionsKt;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import app.valmedex.ui.LoadingDialogKt;
import java.util.List;
import valmedex.model.BaseResponse;
import io.reactivex.functions.Consumer;

public final class OmniSubmitHandler<T>
implements Consumer {
    public final ValmeDexOmniPageViewModel page;
    public final List<ValmeDexWorkItem> models;

    public OmniSubmitHandler(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel, List<? extends ValmeDexWorkItem> list) {
        this.page = valmeDexOmniPageViewModel;
        this.models = (List<ValmeDexWorkItem>) list;
    }

    @Override
    public void accept(Object object) {
        // The response is cast only for the patch proxy; its contents are never read.
        if (!PatchProxy.applyVoidOneRefs((BaseResponse) object, this, OmniSubmitHandler.class, "1")) {
            ValmeDexOmniPageViewModel page = this.page;
            List<ValmeDexWorkItem> models = this.models;
            // A null or empty models list passes null to removeWorkFromList; only the first item
            // is used, even when there are several.
            page.removeWorkFromList(models != null ? CollectionsKt.firstOrNull(models) : null, true);
            LoadingDialogKt.dismissLoading(this.page.getActivity());
        }
    }
}
