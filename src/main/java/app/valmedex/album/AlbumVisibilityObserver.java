/*
 * Lifecycle observer for an AlbumPickerPage that refreshes the page's album fragment on every
 * emitted Boolean, whatever its value, unless PatchProxy handles the call first; a value that is
 * not a Boolean fails the cast.
 */
package app.valmedex.album;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.album.home.AlbumFragment;
import com.velbeno.gifshow.valmedex.picker.album.AlbumPickerPage;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumVisibilityObserver<T> implements Observer {
    public final AlbumPickerPage this$0;

    public AlbumVisibilityObserver(AlbumPickerPage albumPickerPage) {
        this.this$0 = albumPickerPage;
    }

    @Override
    public void onChanged(Object value) {
        if (PatchProxy.applyVoidOneRefs((Boolean) value, this, AlbumVisibilityObserver.class, "1")) {
            return;
        }
        AlbumFragment albumFragment = this.this$0.albumFragment;
        if (albumFragment == null) {
            // An unset albumFragment throws UninitializedPropertyAccessException naming
            // mAlbumFragment, so refreshAlbum is reached only once the field is set.
            Intrinsics.throwUninitializedPropertyAccessException("mAlbumFragment");
            albumFragment = null;
        }
        albumFragment.refreshAlbum();
    }
}
