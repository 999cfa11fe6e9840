/*
 * Receives a page of identity tags and writes it into the filter view model's items list. It then
 * pushes that list to the item adapter and records the next page cursor. A refresh rebuilds the
 * list from scratch with two built-in tags in front; later pages append to what is already there.
 */
package zenvemex;

import valmedex.identity.IdentityType;

import app.exception.AppContext;
import app.valmedex.assets.ValmeDexIdentityTag;
import app.valmedex.assets.TagListResponse;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexFilterViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class IdentityListConsumer<T> implements Consumer {
    public final ValmeDexRecycleViewModel.RecycleViewItem request;
    public final ZenveMexFilterViewModel viewModel;

    public IdentityListConsumer(ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, ZenveMexFilterViewModel viewModel) {
        this.request = recycleViewItem;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        TagListResponse tagListResponse = (TagListResponse) obj;
        if (PatchProxy.applyVoidOneRefs(tagListResponse, this, IdentityListConsumer.class, "1")) {
            return;
        }
        // On refresh the list is cleared, and two fixed entries lead it: one with an empty value,
        // and one with value FAVORED, which TagClickListener toggles on its own.
        if (this.request.isRefresh()) {
            this.viewModel.items.clear();
            ArrayList<IdentityType> arrayList2 = this.viewModel.items;
            String string = AppContext.getString(2131822292);
            Intrinsics.checkNotNullExpressionValue(string, "string(...)");
            IdentityType tagItem = new IdentityType(string, true, "");
            arrayList2.add(tagItem);
            ArrayList<IdentityType> arrayList3 = this.viewModel.items;
            String string2 = AppContext.getString(2131831262);
            Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
            IdentityType tagItem2 = new IdentityType(string2, false, "FAVORED");
            arrayList3.add(tagItem2);
        }
        TagListResponse.TagData data = tagListResponse.getData();
        // Null data or a null tag list adds nothing, so a refresh still leaves the two fixed
        // entries. Example: a refresh returning tags A and B yields four entries: empty, FAVORED,
        // A, B.
        if (data != null) {
            Iterable list = data.getList();
            if (list != null) {
                ZenveMexFilterViewModel viewModel = this.viewModel;
                for (ValmeDexIdentityTag valmeDexIdentityTag : (Iterable<ValmeDexIdentityTag>) list) {
                    ArrayList<IdentityType> arrayList4 = viewModel.items;
                    String name = valmeDexIdentityTag.getName();
                    String id = valmeDexIdentityTag.getId();
                    // Server tags are added unselected, keyed by their id.
                    arrayList4.add(new IdentityType(name, false, id));
                }
            }
        }
        // The whole items list is passed in, not just the new tags. updatePageCursor then records the
        // cursor for the next page.
        this.viewModel.getItemAdapter().setDataList(this.viewModel.items);
        this.viewModel.getItemAdapter().updatePageCursor(tagListResponse.getPcursor(), this.request);
    }
}
