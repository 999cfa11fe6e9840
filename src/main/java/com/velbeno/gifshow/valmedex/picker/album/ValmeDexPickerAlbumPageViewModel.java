/*
 * Holds the state shared by the picker album page: the PickedItemManager, an optional album
 * listener, and two lazily built helpers. The helpers, an AlbumComportmentDelegate and a
 * PickedItemListener, each keep a reference back to this view model. They are created on the first
 * access of their Lazy values. Each later call reads pickedItemManager and albumListener as they
 * stand at that moment.
 */
package com.velbeno.gifshow.valmedex.picker.album;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import listener.AlbumMediaListener;

import valmedex.picker.PickedItemManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexPickerAlbumPageViewModel extends ValmeDexPageViewModel {
    @Nullable
    public AlbumMediaListener albumListener;
    /**
     * Must be assigned from outside before getPickedItemManager is called. The constructor does
     * not set it.
     */
    public PickedItemManager pickedItemManager;

    @NotNull
    public Lazy comportmentDelegate;

    @NotNull
    public Lazy pickedListener;

    public ValmeDexPickerAlbumPageViewModel() {
        if (PatchProxy.applyVoid(this, ValmeDexPickerAlbumPageViewModel.class, "1")) {
            return;
        }
        comportmentDelegate = LazyKt.lazy(() -> new AlbumComportmentDelegate(this));
        pickedListener = LazyKt.lazy(() -> new PickedItemListener(this));
    }

    @NotNull
    public final PickedItemManager getPickedItemManager() {
        Object apply = PatchProxy.apply(this, ValmeDexPickerAlbumPageViewModel.class, "2");
        if (apply != PatchProxyResult.class) {
            return (PickedItemManager) apply;
        }
        PickedItemManager pickedItemManager = this.pickedItemManager;
        if (pickedItemManager != null) {
            return pickedItemManager;
        }
        // Throws instead of handing back null, so the return statement after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("pickedItemManager");
        return null;
    }

    public final void resetPicker() {
        if (PatchProxy.applyVoid(this, ValmeDexPickerAlbumPageViewModel.class, "10")) {
            return;
        }
        AlbumMediaListener albumMediaListener = this.albumListener;
        if (albumMediaListener != null) {
            // Selection mode is switched off on the listener, if one is attached, before canPick
            // becomes false.
            albumMediaListener.onSelectionModeChanged(false);
        }
        getPickedItemManager().getCanPick().setValue(Boolean.FALSE);
    }
}
