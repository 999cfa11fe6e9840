/*
 * Bridges album-screen callbacks to the picker page's view model. Each PreloadListener event
 * becomes a change on the view model's PickedItemManager: setting the current album, adding or
 * removing a picked file, or remembering a pending item before a preview opens. Every overridden
 * method except isEnabled and setEnabled first asks PatchProxy. A result other than
 * PatchProxyResult.class, or true from the void variants, takes the place of the method's own
 * body. The view model must already hold its PickedItemManager, because getPickedItemManager
 * throws while it is unset.
 */
package com.velbeno.gifshow.valmedex.picker.album;

import android.app.Application;

import selection.SelectionState;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import app.bramevio.ValmeDexPageJumper;
import app.media.AlbumItem;

import albumdelegate.PreloadListener;

import valmedex.picker.PickedItemManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;

public final class AlbumComportmentDelegate implements PreloadListener {
    /**
     * A plain flag read and written only through isEnabled and setEnabled. It starts true, and
     * nothing else in this class consults it.
     */
    public boolean enabled;
    public final ValmeDexPickerAlbumPageViewModel viewModel;

    public AlbumComportmentDelegate(ValmeDexPickerAlbumPageViewModel viewModel) {
        this.viewModel = viewModel;
        this.enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isPickerOpen() {
        Object apply = PatchProxy.apply(this, AlbumComportmentDelegate.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Comparing with areEqual against Boolean.TRUE makes a null value count as false instead
        // of failing on unboxing.
        return Intrinsics.areEqual(this.viewModel.getPickedItemManager().getReachedLimit().getValue(), Boolean.TRUE);
    }

    @Override
    public void onAlbumSelected(@NotNull SelectionState album) {
        if (PatchProxy.applyVoidOneRefs(album, this, AlbumComportmentDelegate.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(album, "album");
        // The new album is stored first. resetPicker then turns selection mode off and sets
        // canPick to false, so switching albums always leaves the picker reset.
        this.viewModel.getPickedItemManager().getCurrent().setValue(album);
        this.viewModel.resetPicker();
    }

    @Override
    public boolean onMediaPicked(@NotNull AlbumItem media) {
        Object applyOneRefs = PatchProxy.applyOneRefs(media, this, AlbumComportmentDelegate.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(media, "media");
        this.viewModel.getPickedItemManager().addLocalFile(media);
        // Always reports the pick as handled. Whatever addLocalFile does with the item is not
        // checked.
        return true;
    }

    @Override
    public void onMediaToggled(@NotNull AlbumItem media) {
        if (PatchProxy.applyVoidOneRefs(media, this, AlbumComportmentDelegate.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(media, "media");
        // An item already held is removed and any other item is added. Each branch can be skipped
        // on its own by a PatchProxy check keyed to the view model class.
        if (this.viewModel.getPickedItemManager().contains(media)) {
            if (!PatchProxy.applyVoidOneRefs(media, this.viewModel, ValmeDexPickerAlbumPageViewModel.class, "8")) {
                this.viewModel.getPickedItemManager().remove(media);
            }
        } else {
            if (!PatchProxy.applyVoidOneRefs(media, this.viewModel, ValmeDexPickerAlbumPageViewModel.class, "7")) {
                this.viewModel.getPickedItemManager().addLocalFile(media);
            }
        }
    }

    @Override
    public void onPreview(int position, @Nullable List<? extends AlbumItem> list) {
        if (PatchProxy.applyVoidIntObject(AlbumComportmentDelegate.class, "3", this, position, list)) {
            return;
        }
        // A missing list, or a position at or past its end, does nothing. For example, position 3
        // with a 3-item list returns here.
        if (list == null || position >= list.size()) {
            return;
        }
        PickedItemManager pickedItemManager = this.viewModel.getPickedItemManager();
        AlbumItem albumItem = list.get(position);
        Application application = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
        if (PatchProxy.applyVoidTwoRefs(albumItem, application, pickedItemManager, PickedItemManager.class, "9")) {
            return;
        }
        // Only items with known dimensions are remembered and opened for preview
        if (albumItem.getWidth() > 0 && albumItem.getHeight() > 0) {
            pickedItemManager.setPendingItem(albumItem);
            // The type string is "video" or "image" depending on isVideoType, and the item's path
            // fills two argument slots.
            ValmeDexPageJumper.INSTANCE.openAlbumPreview(application, albumItem.isVideoType() ? "video" : "image",
                    albumItem.getPath(), null, albumItem.getPath());
        }
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
