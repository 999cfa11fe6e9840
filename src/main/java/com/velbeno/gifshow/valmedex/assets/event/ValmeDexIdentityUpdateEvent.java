/*
 * Describes a change to an identity item along with an action type. The item is nullable and
 * starts unset, while actionType starts empty. setActionType rejects null and can be taken over by
 * PatchProxy. setIdentityItem assigns directly with no check, so it accepts null.
 */
package com.velbeno.gifshow.valmedex.assets.event;

import androidx.annotation.Keep;

import app.valmedex.assets.IdentityItem;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ValmeDexIdentityUpdateEvent {

    @Nullable
    public IdentityItem identityItem;

    @NotNull
    public String actionType;

    public ValmeDexIdentityUpdateEvent() {
        if (PatchProxy.applyVoid(this, ValmeDexIdentityUpdateEvent.class, "1")) {
            return;
        }
        this.actionType = "";
    }

    @NotNull
    public final String getActionType() {
        return this.actionType;
    }

    @Nullable
    public final IdentityItem getIdentityItem() {
        return this.identityItem;
    }

    public final void setActionType(@NotNull String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, ValmeDexIdentityUpdateEvent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.actionType = str;
    }

    /**
     * There is no PatchProxy hook here, so this assignment runs on every call.
     */
    public final void setIdentityItem(@Nullable IdentityItem elementInfo) {
        this.identityItem = elementInfo;
    }
}
