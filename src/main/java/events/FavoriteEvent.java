package events;

import java.util.ArrayList;
import java.util.List;

import app.valmedex.media.ValmeDexAsset;

/**
 * Posted on the RxBus when assets are favored or taken out of favorites, so every item showing
 * one of them updates its favored mark.
 */
public final class FavoriteEvent {
    public final List<ValmeDexAsset> items = new ArrayList<>();

    public boolean favored;

    public final List<ValmeDexAsset> getItems() {
        return this.items;
    }

    public final boolean isFavored() {
        return this.favored;
    }

    public final void setFavored(boolean favored) {
        this.favored = favored;
    }
}
