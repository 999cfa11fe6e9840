/*
 * Rx error consumer for the clip pipeline of the live photo view model: whatever the error, it
 * only sets the view model's loading flag back to false.
 */
package app.album.clip;

import io.reactivex.functions.Consumer;

import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel;

public final class ClipErrorHandler<T> implements Consumer {
    public final AlbumVideoClipToLivePhotoViewModel viewModel;

    public ClipErrorHandler(final AlbumVideoClipToLivePhotoViewModel albumvideocliptolivephotoviewmodel) {
        viewModel = albumvideocliptolivephotoviewmodel;

    }

    @Override
    public void accept(final Object o) {
        final Throwable t = (Throwable) o;
        viewModel.getLoading().setValue(false);
    }
}
