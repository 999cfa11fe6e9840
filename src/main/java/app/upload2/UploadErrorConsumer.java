/*
 * Error handler for the upload started in AlbumSelectCallback. It shows an error toast, closes the
 * progress fragment if one was shown, and dispatches Uploading(false) so the loading state also
 * ends on failure.
 */
package app.upload2;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class UploadErrorConsumer<T> implements Consumer {
    public final Ref.ObjectRef<ProgressFragment> progressRef;
    public final SourceSelectViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(throwable, this, UploadErrorConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNull(throwable);
        ValmeDexErrorKt.showErrorToast(throwable);
        ProgressFragment progressFragment = this.progressRef.element;
        // Null when showProgress was false, so there is nothing to dismiss.
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
        // Pairs with the Uploading(true) sent before the request started.
        this.viewModel.dispatchIntent(new SourceSelectViewModel.ViewAction.Uploading(false));
    }

    public UploadErrorConsumer(Ref.ObjectRef<ProgressFragment> objectRef, SourceSelectViewModel sourceSelectViewModel) {
        this.progressRef = objectRef;
        this.viewModel = sourceSelectViewModel;
    }
}
