package app.upload2;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;

import ph2.g_2;

import zi2.k1_2;
import zi2.l0_2;

/**
 * On upload failure, shows an error toast and dismisses the dialog if one was shown. It then
 * dispatches Uploading(false) so the loading state ends.
 */
public final class UploadErrorConsumer<T> implements g_2 {
    public final k1_2.h_2<ProgressFragment> progressRef;
    public final SourceSelectViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(throwable, this, UploadErrorConsumer.class, "1")) {
            return;
        }
        l0_2.m(throwable);
        ValmeDexErrorKt.showErrorToast(throwable);
        ProgressFragment progressFragment = this.progressRef.element;
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
        this.viewModel.dispatchIntent(new SourceSelectViewModel.ViewAction.Uploading(false));
    }

    public UploadErrorConsumer(k1_2.h_2<ProgressFragment> objectRef, SourceSelectViewModel sourceSelectViewModel) {
        this.progressRef = objectRef;
        this.viewModel = sourceSelectViewModel;
    }
}
