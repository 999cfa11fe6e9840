/*
 * Stands in a list as a loading row. It reports the AssetLoading view type, returns empty defaults
 * for the other asset properties, cannot be multi-selected and ignores selection changes.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;

import app.valmedex.media.ValmeDexAsset;

import org.jetbrains.annotations.NotNull;

public final class LoadingItem implements ValmeDexAsset {

    @Override
    @NotNull
    public ValmeDexAsset.BaseProperty baseProperty() {
        Object apply = PatchProxy.apply(this, LoadingItem.class, "1");
        // Each call builds a new BaseProperty with an empty id, zero time and favored false, so a
        // loading row carries no asset identity of its own.
        return apply != PatchProxyResult.class ? (ValmeDexAsset.BaseProperty) apply : new ValmeDexAsset.BaseProperty("", 0L, false);
    }

    @Override
    @NotNull
    public String backgroundImageUrl() {
        return "";
    }

    @Override
    public void changeSelectedStatus(boolean selected) {
    }

    @Override
    public long itemId() {
        Object apply = PatchProxy.apply(this, LoadingItem.class, "3");
        // The identity hash, widened to long, ties the id to this instance rather than to any
        // content.
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : hashCode();
    }

    @Override
    public boolean multiSelected() {
        return false;
    }

    @Override
    public int recycleViewType() {
        Object apply = PatchProxy.apply(this, LoadingItem.class, "2");
        // The view type is looked up on every call, unlike FooterComponent, which stores it in a
        // field.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : RalviRiaItemType.AssetLoading.getValue();
    }
}
