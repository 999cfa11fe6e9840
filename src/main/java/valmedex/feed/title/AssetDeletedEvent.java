package valmedex.feed.title;

import org.jetbrains.annotations.Nullable;

import app.valmedex.media.ValmeDexAsset;

/**
 * Tells the pages that show an asset that it was deleted; they drop it from their lists.
 */
public final class AssetDeletedEvent {
    @Nullable
    private final ValmeDexAsset item;

    public AssetDeletedEvent(@Nullable ValmeDexAsset item) {
        this.item = item;
    }

    @Nullable
    public ValmeDexAsset getItem() {
        return item;
    }
}
