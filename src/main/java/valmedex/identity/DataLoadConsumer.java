/*
 * Turns a tag-list response into IdentityType entries in the view model's shared list, then pushes
 * that list and the next page cursor to the loader. On a refresh it first resets the list to two
 * fixed entries; on later pages it only appends. It is created per request by
 * IdentityListViewModel.accept and runs on the main thread.
 */
package valmedex.identity;

import app.exception.AppContext;
import app.valmedex.assets.ValmeDexIdentityTag;
import app.valmedex.assets.TagListResponse;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nValmeDexIndentityFilterListItemComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexIndentityFilterListItemComponent.kt\ncom/velbeno/gifshow/valmedex/assets/identity/item/ValmeDexIdentityFilterListItemViewModel$loadData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,125:1\n1863#2,2:126\n*S KotlinDebug\n*F\n+ 1 ValmeDexIndentityFilterListItemComponent.kt\ncom/velbeno/gifshow/valmedex/assets/identity/item/ValmeDexIdentityFilterListItemViewModel$loadData$1\n*L\n58#1:126,2\n*E\n"})
public final class DataLoadConsumer<T> implements Consumer {
    public final ValmeDexRecycleViewModel.RecycleViewItem action;
    public final IdentityListViewModel viewModel;

    public DataLoadConsumer(ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, IdentityListViewModel identityListViewModel) {
        this.action = recycleViewItem;
        this.viewModel = identityListViewModel;
    }

    @Override
    public void accept(Object obj) {
        TagListResponse tagListResponse = (TagListResponse) obj;
        if (!PatchProxy.applyVoidOneRefs(tagListResponse, this, DataLoadConsumer.class, "1")) {
            // On refresh the list starts again with the fixed "all" and "collected" entries.
            if (this.action.isRefresh()) {
                // Without this clear, a refresh would append a second copy of every entry.
                this.viewModel.items.clear();
                ArrayList<IdentityType> arrayList = this.viewModel.items;
                String allText = AppContext.getString(2131822292);
                Intrinsics.checkNotNullExpressionValue(allText, "string(...)");
                // The "all" entry starts selected and has an empty value, so a SingleSelect for it
                // carries "". For example, a refresh that returns three tags yields five entries:
                // all (selected), collected, and then the three tags.
                arrayList.add(new IdentityType(allText, true, ""));
                ArrayList<IdentityType> arrayList2 = this.viewModel.items;
                String collectText = AppContext.getString(2131831262);
                Intrinsics.checkNotNullExpressionValue(collectText, "string(...)");
                // The collected entry uses the value COLLECT_ID, which TagClickListener checks to
                // give it toggle behaviour.
                arrayList2.add(new IdentityType(collectText, false, "COLLECT_ID"));
            }
            TagListResponse.TagData data = tagListResponse.getData();
            // A null data or list adds nothing, but the list and cursor are still pushed below.
            if (data != null) {
                Iterable list = data.getList();
                if (list != null) {
                    IdentityListViewModel identityListViewModel = this.viewModel;
                    for (ValmeDexIdentityTag valmeDexIdentityTag : (Iterable<ValmeDexIdentityTag>) list) {
                        identityListViewModel.items.add(new IdentityType(valmeDexIdentityTag.getName(), false, valmeDexIdentityTag.getId()));
                    }
                }
            }
            // The loader receives the same ArrayList instance each time, so later in-place changes
            // by TagClickListener show up once the loader is notified.
            this.viewModel.getLoader().setDataList(this.viewModel.items);
            this.viewModel.getLoader().updatePageCursor(tagListResponse.getPcursor(), this.action);
        }
    }
}
