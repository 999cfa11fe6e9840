/*
 * Receives picker result events for the album page and forwards removals to the view model's album
 * listener. onCancelled acts only for result items that wrap an album item, and passes that item
 * to albumListener.onMediaRemoved. It does nothing when either the wrapped item or the listener is
 * null. onPicked only checks that its argument is not null.
 */
package com.velbeno.gifshow.valmedex.picker.album;

import com.kwai.robust.PatchProxy;

import app.valmedex.picker.ValmeDexPickerResultItem;
import app.media.AlbumItem;

import listener.AlbumMediaListener;

import valmedex.picker.PickerResultListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PickedItemListener implements PickerResultListener {
    public final ValmeDexPickerAlbumPageViewModel viewModel;

    public PickedItemListener(ValmeDexPickerAlbumPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCancelled(@NotNull ValmeDexPickerResultItem item) {
        AlbumMediaListener albumMediaListener;
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.isAlbumItem()) {
            AlbumItem albumItem = item.getAlbumItem();
            // albumListener is optional, so a cancelled item is dropped without effect when no
            // listener is attached.
            if (albumItem == null || (albumMediaListener = this.viewModel.albumListener) == null) {
                return;
            }
            albumMediaListener.onMediaRemoved(albumItem);
        }
    }

    @Override
    public void onPicked(@NotNull ValmeDexPickerResultItem item) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
