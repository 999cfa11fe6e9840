package com.velbeno.gifshow.valmedex.picker.identity.common;

import app.works.ApiServiceFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.component.BaseViewModel;

import app.helper.ResUtils;

import app.picker.identity.FilterListConsumer;
import app.picker.identity.FilterTag;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Objects;

import app.valmedex.simplelist.SimpleListViewModel;
import app.valmedex.simplelist.ListActionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import network.ResponseMapper;

import schedulers.SchedulerProvider;

/**
 * Model for the filter-tag list. Each handled action sends a works query and passes the response
 * to FilterListConsumer.
 */
public final class ZenveMexFilterViewModel extends BaseViewModel implements ListActionHandler {
    @NotNull
    public static final Companion Companion = new Companion();
    public boolean favored;
    public boolean loading;

    @NotNull
    public SimpleListViewModel<FilterTag> itemList;

    @NotNull
    public ArrayList<FilterTag> items;

    @NotNull
    public String keyword;

    /**
     * Two actions are equal when both tagId and favored match. tagId must be non-null, because
     * hashCode calls it directly.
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
            // Example: tagId "a" (hash 97) with favored true gives 97 * 31 + 1231 = 4238; with
            // false it gives 97 * 31 + 1237 = 4244.
            return (this.tagId.hashCode() * 31) + Boolean.hashCode(this.favored);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public final SimpleListViewModel<FilterTag> getItemList() {
        return this.itemList;
    }

    public ZenveMexFilterViewModel() {
        if (!PatchProxy.applyVoid(this, ZenveMexFilterViewModel.class, "1")) {
            this.itemList = new SimpleListViewModel<>(this);
            this.items = new ArrayList<>();
            this.keyword = "";
            registerAction(FilterChangedAction.class);
            ValmeDexRecycleViewModel.ListConfig listConfig = new ValmeDexRecycleViewModel.ListConfig(false);
            listConfig.setItemSpace(ResUtils.dpToPx(8.0f));
            this.itemList.setConfig(listConfig);
        }
    }

    @Override
    public boolean handleAction(@NotNull ValmeDexRecycleViewModel.RecycleAction action) {
        Object applyOneRefs = PatchProxy.applyOneRefs(action, this, ZenveMexFilterViewModel.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        if (!PatchProxy.applyVoidOneRefs(action, this, ZenveMexFilterViewModel.class, "2")) {
            // favored is sent as the text "true" or "false". The request runs on the io scheduler,
            // and FilterListConsumer receives the result on the main thread.
            ApiServiceFactory.getApiService().queryWorks(action.getId(), String.valueOf(this.favored), "element").subscribeOn(SchedulerProvider.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterListConsumer(action, this));
        }
        // Every action is reported as handled, whatever its type and before the query returns,
        // even when a patch replaced the query.
        return true;
    }
}
