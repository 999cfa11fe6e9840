package com.velbeno.gifshow.valmedex.home;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.home.item.ItemFactories;
import com.velbeno.gifshow.valmedex.home.item.TabItemStates;

import valmedex.feature.ActivityEntryComponent;
import filter.TabFilters;
import kotlin.LazyKt;
import kotlin.Lazy;
import observable.ObservableValue;
import valmedex.model.RewardListResponse;
import valmedex.home.listener.HomeEntranceProvider;
import valmedex.home.listener.HomeStateProvider;
import repository.TabRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the home tab page state: item factory, tab filter, item state, the tab repository and the
 * live list of tab labels that the page observes.
 */
public final class ValmeDexHomeTabPageViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ItemFactories.Factory itemFactory;

    @NotNull
    public TabFilters.Filter tabFilter;

    @NotNull
    public TabItemStates.State tabItemState;

    @NotNull
    public TabRepository tabRepository;

    @NotNull
    public Lazy pointsLazy;

    @NotNull
    public Lazy coinsLazy;

    @NotNull
    public ObservableValue<List<RewardListResponse.RewardItem>> tabListData;

    @NotNull
    public String tabKey;

    @NotNull
    public final TabRepository getTabRepository() {
        return this.tabRepository;
    }

    @NotNull
    public final ObservableValue<List<RewardListResponse.RewardItem>> getTabListData() {
        return this.tabListData;
    }

    public ValmeDexHomeTabPageViewModel() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabPageViewModel.class, "1")) {
            return;
        }
        this.itemFactory = new ItemFactories.Factory();
        this.tabFilter = new TabFilters.Filter();
        this.tabItemState = new TabItemStates.State();
        // the repository is registered with the page so it follows its lifecycle
        this.tabRepository = addComponent(new TabRepository());
        this.pointsLazy = LazyKt.lazy(new HomeStateProvider(this));
        this.coinsLazy = LazyKt.lazy(new HomeEntranceProvider(this));
        this.tabListData = new ObservableValue<>();
        // The key is a fixed constant, the same for every instance.
        this.tabKey = "ValmeDexHomeTabKey";
    }

    /**
     * Returns the entry model held by pointsLazy, which was built around a HomeStateProvider bound
     * to this view model. The cast expects exactly that model type.
     */
    @NotNull
    public final ActivityEntryComponent.ActivityEntryModel getPoints() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabPageViewModel.class, "2");
        if (result != PatchProxyResult.class) {
            return (ActivityEntryComponent.ActivityEntryModel) result;
        }
        return (ActivityEntryComponent.ActivityEntryModel) this.pointsLazy.getValue();
    }
}
