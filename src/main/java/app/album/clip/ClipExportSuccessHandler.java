/*
 * Rx success consumer for the clip export: it publishes the exported media on the view model,
 * clears the loading flag, sets the page state to 1, logs the media, closes the progress dialog
 * and shows a one-second toast. The dialog comes from the same kind of mutable holder the error
 * handler reads, so whichever outcome arrives closes the dialog stored there.
 */
package app.album.clip;

import androidx.fragment.app.KwaiDialogFragment;

import app.exception.ResourceLoadInfo;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import app.toast2.ToastUtil;

import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

public final class ClipExportSuccessHandler<T> implements Consumer {
    public final AlbumVideoClipToLivePhotoViewModel viewModel;
    public final Ref.ObjectRef<ProgressFragment> progressRef;

    public ClipExportSuccessHandler(final AlbumVideoClipToLivePhotoViewModel albumvideocliptolivephotoviewmodel, final Ref.ObjectRef<ProgressFragment> ref) {
        viewModel = albumvideocliptolivephotoviewmodel;
        progressRef = ref;
    }

    @Override
    public void accept(final Object o) {
        final AlbumMedia value = (AlbumMedia) o;
        viewModel.exportedMedia.setValue(value);
        viewModel.getLoading().setValue(false);
        viewModel.getPageState().setValue(1);
        final StringBuilder sb = new StringBuilder();
        sb.append("onClipVideoClicked export SUCCESS: media=");
        sb.append(value);
        KLogger.info("AlbumVideoClipToLivePhotoViewModel", sb.toString());
        final KwaiDialogFragment dialog = this.progressRef.element;
        // A null element means no dialog was stored; dismissAllowingStateLoss avoids an exception
        // if the host state was already saved.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        final String string2 = ResourceLoadInfo.getString2(2131831208);
        final ToastUtil.Builder builder = new ToastUtil.Builder();
        builder.setText(string2);
        builder.setDuration(1000);
        builder.setLayoutRes(2131558717);
        // ToastStyler makes the toast view consume the touches it receives.
        builder.setStyler(ToastStyler.INSTANCE);
        ToastUtil.show(builder);
    }
}
