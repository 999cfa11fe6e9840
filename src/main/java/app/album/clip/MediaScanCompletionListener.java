/*
 * Called when a media scan finishes; it asks the album fragment held on the view model to refresh
 * so new files appear, and does not read the scanned path or URI.
 */
package app.album.clip;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final AlbumVideoClipToLivePhotoViewModel viewModel;

    public MediaScanCompletionListener(final AlbumVideoClipToLivePhotoViewModel albumvideocliptolivephotoviewmodel) {
        viewModel =  albumvideocliptolivephotoviewmodel;
    }

    @Override
    public final void onScanCompleted(final String s, final Uri uri) {
        final IAlbumMainFragment m = viewModel.albumMainFragment;
        // With no fragment attached there is nothing to refresh.
        if (m != null) {
            m.refreshAlbum(true);
        }
    }
}
