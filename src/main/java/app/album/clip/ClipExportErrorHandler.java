/*
 * Rx error consumer for the clip export: it closes the progress dialog if one is stored, clears
 * the loading flag, shows an export error toast and logs the failure with its message and the
 * throwable.
 */
package app.album.clip;

import com.kwai.kling.R;
import androidx.fragment.app.KwaiDialogFragment;

import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import app.toast2.ToastUtil;

import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel;
import com.velbeno.utility.KLogger;

public final class ClipExportErrorHandler<T> implements Consumer {
    /**
     * A mutable holder rather than a plain dialog field, so a dialog can be put into it after this
     * handler is built; it is read only when an error arrives.
     */
    public final Ref.ObjectRef<ProgressFragment> progressRef;
    public final AlbumVideoClipToLivePhotoViewModel viewModel;

    public ClipExportErrorHandler(final Ref.ObjectRef<ProgressFragment> ref, final AlbumVideoClipToLivePhotoViewModel albumvideocliptolivephotoviewmodel) {
        progressRef = ref;
        AlbumVideoClipToLivePhotoViewModel viewModel1 = albumvideocliptolivephotoviewmodel;
        this.viewModel = viewModel1;

    }

    @Override
    public void accept(final Object o) {
        final Throwable t = (Throwable) o;
        final KwaiDialogFragment dialog = this.progressRef.element;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        viewModel.getLoading().setValue(false);
        ToastUtil.show(R.style.clip_export_error_show_message, R.string.clip_export_error_show_message);
        KLogger.error("AlbumVideoClipToLivePhotoViewModel", "onClipVideoClicked ERROR: " + t.getMessage(), t);
    }
}
