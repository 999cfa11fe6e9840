/*
 * Wraps one ValmeDexAsset with value equality: two instances are equal when their items are equal,
 * and hashCode and toString follow the item too. Each of equals, hashCode and toString first lets
 * PatchProxy answer under its own key. That answer is used whenever it is not the
 * PatchProxyResult.class marker.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.media.ValmeDexAsset;

public final class DetailFeedDeleteItem {

    @NotNull
    public final ValmeDexAsset item;

    public DetailFeedDeleteItem(@NotNull ValmeDexAsset valmeDexAsset) {
        // A null asset throws at construction, so item and getItem are non-null afterwards.
        Intrinsics.checkNotNullParameter(valmeDexAsset, "item");
        this.item = valmeDexAsset;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object apply = PatchProxy.applyOneRefs(obj, this, DetailFeedDeleteItem.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailFeedDeleteItem)) {
            return false;
        }
        // areEqual defers to the asset's equals, so this equality is exactly as strict as
        // ValmeDexAsset makes it.
        return Intrinsics.areEqual(this.item, ((DetailFeedDeleteItem) obj).item);
    }

    @NotNull
    public final ValmeDexAsset getItem() {
        return this.item;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, DetailFeedDeleteItem.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Agrees with equals, because equal items give equal hashes.
        return this.item.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, DetailFeedDeleteItem.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "DetailFeedDeleteItem(item=" + this.item + ")";
    }
}
