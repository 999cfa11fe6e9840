/*
 * Consumes a Throwable from an RxJava stream. Unless a patch proxy takes the call, it dismisses
 * the loading dialog on the page's current activity and then shows an error toast for the
 * throwable.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import app.valmedex.ValmeDexErrorKt;
import app.valmedex.ui.LoadingDialogKt;
import io.reactivex.functions.Consumer;

public final class OmniErrorHandler<T>
implements Consumer {
    public final ValmeDexOmniPageViewModel page;

    public OmniErrorHandler(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel) {
        this.page = valmeDexOmniPageViewModel;
    }

    @Override
    public void accept(Object object) {
        Throwable throwable = (Throwable) object;
        // A true return means the patch proxy handled the call, so neither the dismiss nor the
        // toast runs.
        if (!PatchProxy.applyVoidOneRefs(throwable, this, OmniErrorHandler.class, "1")) {
            LoadingDialogKt.dismissLoading(this.page.getActivity());
            ValmeDexErrorKt.showErrorToast(throwable);
        }
    }
}
