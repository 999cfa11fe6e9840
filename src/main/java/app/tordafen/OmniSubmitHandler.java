package app.tordafen;

import ci2.e0_2;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import app.valmedex.ui.LoadingDialogKt;
import java.util.List;
import valmedex.model.BaseResponse;
import ph2.g_2;

public final class OmniSubmitHandler<T>
implements g_2 {
    public final ValmeDexOmniPageViewModel page;
    public final List<ValmeDexWorkItem> models;

    public OmniSubmitHandler(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel, List<? extends ValmeDexWorkItem> list) {
        this.page = valmeDexOmniPageViewModel;
        // Unchecked cast; the list is kept as given and may be null.
        this.models = (List<ValmeDexWorkItem>) list;
    }

    @Override
    public void accept(Object object) {
        if (!PatchProxy.applyVoidOneRefs((BaseResponse) object, this, OmniSubmitHandler.class, "1")) {
            ValmeDexOmniPageViewModel page = this.page;
            List<ValmeDexWorkItem> models = this.models;
            // A null list passes null on; the response body is not read here.
            page.onSubmitSuccess(models != null ? e0_2.D2(models) : null, true);
            // Loading is hidden only after onSubmitSuccess returns.
            LoadingDialogKt.hideLoading(this.page.getActivity());
        }
    }
}
