/*
 * Serves as a placeholder row in an asset list. Its view type comes from mRecycleViewType, which
 * is set to the upload item's value at construction, and every other asset property returns an
 * empty or default value. It reports itself as not multi-selected and ignores selection changes.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;

import app.valmedex.media.ValmeDexAsset;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class FooterComponent implements ValmeDexAsset {

    @SerializedName("recycleItemType")
    public int mRecycleViewType;

    public FooterComponent() {
        if (PatchProxy.applyVoid(this, FooterComponent.class, "1")) {
            return;
        }
        // The view type is stored in a field rather than computed per call, so recycleViewType
        // keeps this value unless mRecycleViewType is later rewritten, for example by a Gson read
        // of recycleItemType.
        this.mRecycleViewType = RalviRiaItemType.UPLOAD_ITEM.getValue();
    }

    @Override
    @NotNull
    public ValmeDexAsset.BaseProperty baseProperty() {
        Object apply = PatchProxy.apply(this, FooterComponent.class, "2");
        // Each call builds a new BaseProperty with an empty id, zero time and favored false.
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
        Object apply = PatchProxy.apply(this, FooterComponent.class, "3");
        // Uses the identity hash widened to long, so the id depends on the instance, not on any
        // content.
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : hashCode();
    }

    @Override
    public boolean multiSelected() {
        return false;
    }

    @Override
    public int recycleViewType() {
        return this.mRecycleViewType;
    }
}
