/*
 * Holds the id of an album item picked in preview. The id is a public mutable field with getter
 * and setter. The constructor starts it as an empty string, and the setter rejects null through
 * Intrinsics.
 */
package com.velbeno.gifshow.valmedex.assets.event;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ValmeDexAlbumPreviewSelectedEvent {

    @NotNull
    public String itemId;

    public ValmeDexAlbumPreviewSelectedEvent() {
        if (PatchProxy.applyVoid(this, ValmeDexAlbumPreviewSelectedEvent.class, "1")) {
            return;
        }
        // This assignment runs only when PatchProxy does not take over construction.
        this.itemId = "";
    }

    @NotNull
    public final String getItemId() {
        return this.itemId;
    }

    public final void setItemId(@NotNull String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, ValmeDexAlbumPreviewSelectedEvent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.itemId = str;
    }
}
