/*
 * RxJava Consumer that turns an AssetsResponse into OmniEditItem rows and hands them to
 * OmniPickEvents.updateItems, together with that object's current selectedIndex. Each IdentityItem
 * becomes one item, in response order, and setIdentity keeps the source item on it.
 */
package app.animation5;

import app.valmedex.assets.AssetsResponse;
import app.valmedex.assets.IdentityItem;
import app.valmedex.assets.IdentityQuota;
import valmedex.omni.editor.OmniEditInputViewModel;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexOmniAssetAtSelectViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniAssetAtSelectViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/selector/ValmeDexOmniAssetAtSelectViewModel$doSearch$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,98:1\n1863#2,2:99\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniAssetAtSelectViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/selector/ValmeDexOmniAssetAtSelectViewModel$doSearch$1\n*L\n87#1:99,2\n*E\n")
public final class SearchResponseConsumer<T> implements Consumer {
    public final OmniPickEvents viewModel;

    public SearchResponseConsumer(OmniPickEvents feedItemComponent) {
        this.viewModel = feedItemComponent;
    }

    @Override
    public final void accept(Object o) {
        AssetsResponse assetsResponse2 = (AssetsResponse) o;
        // A true PatchProxy result returns before the list is built and before updateItems is
        // called.
        if (PatchProxy.applyVoidOneRefs(assetsResponse2, this, SearchResponseConsumer.class, "1")) {
            return;
        }
        // A response with null data or a null element list leaves this list empty, and the empty
        // list is still passed to updateItems.
        ArrayList<OmniEditInputViewModel.OmniEditItem> items = new ArrayList<>();
        IdentityQuota data = assetsResponse2.getData();
        if (data != null) {
            Iterable<IdentityItem> elementsList = data.getElementsList();
            if (elementsList != null) {
                for (IdentityItem assetItem : elementsList) {
                    OmniEditInputViewModel.OmniEditItem omniEditItem = new OmniEditInputViewModel.OmniEditItem(assetItem.getId());
                    // The name and the resource URL both take the background image URL, while the
                    // subtitle takes the asset name.
                    omniEditItem.setName(assetItem.backgroundImageUrl());
                    omniEditItem.setResUrl(assetItem.backgroundImageUrl());
                    omniEditItem.setSubtitle(assetItem.getName());
                    omniEditItem.setIdentity(assetItem);
                    items.add(omniEditItem);
                }
            }
        }
        OmniPickEvents feedItemComponent = this.viewModel;
        // selectedIndex is read from the same object at this moment and passed back unchanged.
        feedItemComponent.updateItems(items, feedItemComponent.selectedIndex);
    }
}
