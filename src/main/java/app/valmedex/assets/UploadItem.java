package app.valmedex.assets;

import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;

import org.jetbrains.annotations.NotNull;

import app.valmedex.media.ValmeDexAsset;

/**
 * The "upload" entry put first in an assets list. Like LoadingItem it stands for no asset: an
 * empty id, createTime 0, not favored, and never selected.
 */
public final class UploadItem implements ValmeDexAsset {
    @Override
    @NotNull
    public ValmeDexAsset.BaseProperty baseProperty() {
        return new ValmeDexAsset.BaseProperty("", 0L, false);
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
        // Each entry is its own item.
        return hashCode();
    }

    @Override
    public boolean multiSelected() {
        return false;
    }

    @Override
    public int recycleViewType() {
        return RalviRiaItemType.UPLOAD_ITEM.getValue();
    }
}
