/*
 * RxJava error consumer for the page view model. Unless a Robust patch handles the throwable, it
 * shows an error toast for it. It then moves the toolbar component into its loading-error state by
 * sending ShowLoadingErrorAction.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ShowLoadingErrorAction;

import app.valmedex.ValmeDexErrorKt;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexVideoAldaTroPageViewModel viewModel;

    public ErrorHandler(ValmeDexVideoAldaTroPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorHandler.class, "1")) {
            return;
        }
        // A null throwable fails here, before any toast or toolbar update.
        Intrinsics.checkNotNull(throwable);
        ValmeDexErrorKt.showErrorToast(throwable);
        viewModel.getToolbarComponent().updateUi(ShowLoadingErrorAction.INSTANCE);
    }
}
