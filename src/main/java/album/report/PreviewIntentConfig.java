/*
 * Gives the album screen a new MediaPreviewWrapFragment each time a preview is requested, with the
 * given Bundle set as its arguments. The fragment is returned through the MediaPreviewProvider
 * type.
 */
package album.report;

import android.os.Bundle;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.album.preview.MediaPreviewWrapFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.MediaPreviewProvider;

public final class PreviewIntentConfig implements IAlbumMainFragment.IPreviewIntentConfig {
    @NotNull
    @Override
    public MediaPreviewProvider createPreviewFragment(@Nullable Bundle previewWrapFragment) {
        MediaPreviewWrapFragment previewFragment = new MediaPreviewWrapFragment();
        previewFragment.setArguments(previewWrapFragment);
        return previewFragment;
    }
}
