/*
 * Carries an asset filter action made of an action type, a map of string parameters and a filtered
 * string, all public and mutable. The constructor starts them as empty strings and an empty map.
 * Each setter rejects null before storing, unless PatchProxy takes over the call first.
 */
package com.velbeno.gifshow.valmedex.assets.event;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ValmeDexAssetFilterEvent {

    @NotNull
    public String actionType;

    @NotNull
    public Map<String, String> params;

    @NotNull
    public String filtered;

    public ValmeDexAssetFilterEvent() {
        if (PatchProxy.applyVoid(this, ValmeDexAssetFilterEvent.class, "1")) {
            return;
        }
        this.actionType = "";
        // Kotlin's emptyMap is read-only, so callers that need entries should pass their own map
        // through setParams instead of writing into this one.
        this.params = MapsKt.emptyMap();
        this.filtered = "";
    }

    @NotNull
    public final String getActionType() {
        return this.actionType;
    }

    public final void setActionType(@NotNull String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, ValmeDexAssetFilterEvent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.actionType = str;
    }

    @NotNull
    public final String getFiltered() {
        return this.filtered;
    }

    public final void setFiltered(@NotNull String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, ValmeDexAssetFilterEvent.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.filtered = str;
    }

    @NotNull
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void setParams(@NotNull Map<String, String> map) {
        if (PatchProxy.applyVoidOneRefs(map, this, ValmeDexAssetFilterEvent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        // The map is stored by reference, so later changes to the caller's map show through
        // params.
        this.params = map;
    }
}
