/*
 * Handles FavoriteEvent broadcasts for one list row. It walks the event's items and looks for each
 * AssetItem whose id matches the id of the row's currently bound AssetItem. For each match it
 * writes the event's favored flag into that item and republishes it through assetViewModel's
 * favoredData. Items of other types, and events that name other ids, leave the row unchanged.
 */
package valmedex.soltarex.item;

import app.valmedex.assets.AssetItem;
import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;

import events.FavoriteEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexSoltaRexItemComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSoltaRexItemComponent.kt\ncom/velbeno/gifshow/valmedex/assets/soltarex/item/ValmeDexSoltaRexItemComponent$bindData$3\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,89:1\n1863#2,2:90\n*S KotlinDebug\n*F\n+ 1 ValmeDexSoltaRexItemComponent.kt\ncom/velbeno/gifshow/valmedex/assets/soltarex/item/ValmeDexSoltaRexItemComponent$bindData$3\n*L\n34#1:90,2\n*E\n")
public final class FavoredUpdateConsumer<T> implements Consumer {
    public final SoltaRexItemComponent owner;

    public FavoredUpdateConsumer(SoltaRexItemComponent soltaRexItemComponent) {
        this.owner = soltaRexItemComponent;
    }

    @Override
    public final void accept(Object obj) {
        SoltaRexItemComponent soltaRexItemComponent = this.owner;
        FavoriteEvent favoriteEvent = (FavoriteEvent) obj;
        if (!PatchProxy.applyVoidOneRefs(favoriteEvent, this, FavoredUpdateConsumer.class, "1")) {
            // getData is read at match time rather than captured, so a row recycled to another
            // item is compared against its new data.
            Iterable assets = favoriteEvent.getItems();
            for (ValmeDexAsset valmeDexAsset : (Iterable<ValmeDexAsset>) assets) {
                if (valmeDexAsset instanceof AssetItem) {
                    String id = ((AssetItem) valmeDexAsset).getId();
                    AssetItem assetItem = (AssetItem) soltaRexItemComponent.getData();
                    // Intrinsics.areEqual is null-safe: with no bound data the row compares
                    // against null, and the null check below still stops any write.
                    if (Intrinsics.areEqual(id, assetItem != null ? assetItem.getId() : null)) {
                        AssetItem assetItem2 = (AssetItem) soltaRexItemComponent.getData();
                        if (assetItem2 != null) {
                            assetItem2.setFavored(favoriteEvent.isFavored());
                            soltaRexItemComponent.assetViewModel.getFavoredData().setValue(assetItem2.getFavored());
                        }
                    }
                }
            }
        }
    }
}
