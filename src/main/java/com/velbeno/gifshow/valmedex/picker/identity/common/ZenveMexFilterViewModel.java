/*
 * View model for a list of IdentityType filter items shown through a SimpleListViewModel that is
 * given this class as its action handler. The constructor builds the adapter, the empty item list
 * and keyword, registers FilterChangedAction as an intent type and sets the list spacing. accept
 * forwards each list action to handleAction, which sends the query with the current favored flag.
 * FilterChangedAction is a value object compared by tag id and favored flag.
 */
package com.velbeno.gifshow.valmedex.picker.identity.common;

import api.AssetsApi;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.component.BaseViewModel;

import app.exception.AppContext;

import zenvemex.IdentityListConsumer;
import valmedex.identity.IdentityType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Objects;

import app.valmedex.simplelist.SimpleListViewModel;
import app.valmedex.simplelist.ListActionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import network.ResponseMapper;

import io.reactivex.schedulers.Schedulers;

/**
 * Model for the filter-tag list. Each handled action sends a tag query (queryWorks) and passes the
 * response to IdentityListConsumer.
 */
public final class ZenveMexFilterViewModel extends BaseViewModel implements ListActionHandler {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Read when a request is built, so a change applies to the next action handled.
     */
    public boolean favored;
    public boolean loading;

    @NotNull
    public SimpleListViewModel<IdentityType> itemAdapter;

    @NotNull
    public ArrayList<IdentityType> items;

    @NotNull
    public String keyword;
    /** Id of the selected tag; "" for all. */
    @NotNull
    public String currentTag = "";
    public boolean pickerMode;

    /**
     * Value object carrying a tag id and the favored flag; actions with equal contents are equal
     * and hash alike.
     */
    public static final class FilterChangedAction {
        @NotNull
        public final String tagId;

        public final boolean favored;

        public FilterChangedAction(@NotNull String tagId, boolean favored) {
            this.tagId = tagId;
            this.favored = favored;
        }

        @NotNull
        @Override
        public String toString() {
            Object apply = PatchProxy.apply(this, FilterChangedAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Example: tagId "a" with favored true prints FilterChangedAction(tagId=a,
            // favored=true).
            return "FilterChangedAction(tagId=" + this.tagId + ", favored=" + this.favored + ")";
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object apply = PatchProxy.applyOneRefs(obj, this, FilterChangedAction.class, "5");
            if (apply != PatchProxyResult.class) {
                return (Boolean) apply;
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterChangedAction)) {
                return false;
            }
            FilterChangedAction filterChangedAction = (FilterChangedAction) obj;
            // tagId is compared with Objects.equals, so two null ids match.
            if (!Objects.equals(this.tagId, filterChangedAction.tagId) || this.favored != filterChangedAction.favored) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, FilterChangedAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // Example: tagId "a" hashes to 97, so favored true gives 97 * 31 + 1231 = 4238 and
            // false gives 97 * 31 + 1237 = 4244.
            return (this.tagId.hashCode() * 31) + Boolean.hashCode(this.favored);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public final SimpleListViewModel<IdentityType> getItemAdapter() {
        return this.itemAdapter;
    }

    public ZenveMexFilterViewModel() {
        // The whole body runs only when no patch replaces the constructor.
        if (!PatchProxy.applyVoid(this, ZenveMexFilterViewModel.class, "1")) {
            // Passes this model, the ListActionHandler whose accept forwards to handleAction.
            this.itemAdapter = new SimpleListViewModel<>(this);
            this.items = new ArrayList<>();
            this.keyword = "";
            registerIntentType(FilterChangedAction.class);
            ValmeDexRecycleViewModel.LinearLayoutConfig listConfig = new ValmeDexRecycleViewModel.LinearLayoutConfig(false);
            // 8 dp is converted to pixels for the current display before being used as spacing.
            listConfig.setSpacing(AppContext.dpToPx(8.0f));
            this.itemAdapter.setLayoutConfig(listConfig);
        }
    }

    @Override
    public void accept(@NotNull ValmeDexRecycleViewModel.RecycleViewItem action) {
        // handleAction's boolean result is dropped here.
        handleAction(action);
    }

    public boolean handleAction(@NotNull ValmeDexRecycleViewModel.RecycleViewItem action) {
        Object applyOneRefs = PatchProxy.applyOneRefs(action, this, ZenveMexFilterViewModel.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        // Unless hook "3" supplies a value, the method returns true whether or not hook "2"
        // replaced the request; ResponseMapper sits before observeOn, so mapping runs on the io
        // thread.
        if (!PatchProxy.applyVoidOneRefs(action, this, ZenveMexFilterViewModel.class, "2")) {
            // favored is sent as the text "true" or "false". The request runs on the io scheduler,
            // and IdentityListConsumer receives the result on the main thread.
            AssetsApi.get().queryWorks(action.getId(), String.valueOf(this.favored), "element").subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IdentityListConsumer(action, this));
        }
        // true is returned as soon as the request is started, not when the response arrives.
        return true;
    }
}
