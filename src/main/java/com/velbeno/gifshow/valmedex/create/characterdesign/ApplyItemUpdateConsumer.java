/*
 * Applies the server's Boolean answer to a select or unselect request on one character-design
 * item. If the answer belongs to the view model's latest request and is true, it rebuilds the item
 * list with that item's selected state changed, stores the list, calls refreshItems() and shows a
 * success toast. If the answer is false it shows an error toast. Answers to superseded requests
 * cause no UI change at all.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import app.exception.AppContext;

import toast.ToastHelper;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import designitem.ItemHelper;
import listitem.ItemModel;

import io.reactivex.functions.Consumer;

public final class ApplyItemUpdateConsumer<T> implements Consumer {
    public final long requestId;
    public final ValmeDexCharacterDesignViewModel model;
    public final String itemId;
    public final boolean selected;

    public ApplyItemUpdateConsumer(long j, ValmeDexCharacterDesignViewModel valmeDexCharacterDesignViewModel, String str, boolean z) {
        this.requestId = j;
        this.model = valmeDexCharacterDesignViewModel;
        this.itemId = str;
        this.selected = z;
    }

    @Override
    public final void accept(Object o) {
        Boolean bool = (Boolean) o;
        if (!PatchProxy.applyVoidOneRefs(bool, this, ApplyItemUpdateConsumer.class, "1")) {
            // results of outdated requests are ignored
            if (this.requestId == this.model.latestRequestId) {
                // A null Boolean would throw when unboxed, so only a non-null true counts as
                // success.
                if (bool.booleanValue()) {
                    ValmeDexCharacterDesignViewModel valmeDexCharacterDesignViewModel = this.model;
                    String itemId = this.itemId;
                    boolean selected = this.selected;
                    // The item update runs under the view model's own PatchProxy check. When that
                    // check returns true the list is left unchanged, but the success toast below
                    // still shows.
                    if (!PatchProxy.applyVoidObjectBoolean(ValmeDexCharacterDesignViewModel.class, "73", valmeDexCharacterDesignViewModel, itemId, selected)) {
                        Iterable<ItemModel> items = (Iterable) valmeDexCharacterDesignViewModel.items;
                        // The initial capacity is the size of items when it is a Collection, and
                        // 10 otherwise.
                        ArrayList<ItemModel> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (ItemModel item : items) {
                            // Items are matched by id, and every match is replaced while the
                            // others are added as the same objects, so length and order are kept.
                            // For example, ids [a, b, c] with itemId b and selected true give [a,
                            // b', c].
                            if (Intrinsics.areEqual(ItemHelper.getId(item), itemId)) {
                                item = ItemHelper.withSelected(item, selected);
                            }
                            list.add(item);
                        }
                        // A new list is assigned instead of editing the old one, so anyone holding
                        // the previous list still sees the old states. refreshItems() then works
                        // from the new list.
                        valmeDexCharacterDesignViewModel.items = list;
                        valmeDexCharacterDesignViewModel.refreshItems();
                    }
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    boolean isSelected = this.selected;
                    // The toast text follows the new selection state.
                    String e = AppContext.getString2(isSelected ? 2131822164 : 2131822176);
                    // The looked-up string is asserted non-null, so a null result throws here
                    // before any toast is shown.
                    Intrinsics.checkNotNullExpressionValue(e, "string(...)");
                    toastHelper.show(e);
                } else {
                    // Success and failure use two different ToastHelper classes: success goes
                    // through toast.ToastHelper, and failure goes through the error toast of
                    // app.feed.ToastHelper.
                    app.feed.ToastHelper.INSTANCE.showErrorToast(AppContext.getString2(2131822162));
                }
            }
        }
    }
}
