package com.velbeno.gifshow.valmedex.home;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeTopUserMemberStateView;
import com.velbeno.gifshow.valmedex.home.item.TabItemStates;

import app.cyvadex.BottomTabComponent;
import filter.TabFilters;
import kotlin.LazyKt;
import kotlin.Lazy;
import observable.ObservableValue;
import valmedex.model.RewardListResponse;
import hometab.EntranceStateProvider;
import hometab.StateHolderProvider;
import repository.TabRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the home tab page state: member state model, tab filter, item state, the tab repository and the
 * live list of tab labels that the page observes.
 */
public final class ValmeDexHomeTabPageViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ValmeDexHomeTopUserMemberStateView.MemberStateModel itemFactory;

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
        this.itemFactory = new ValmeDexHomeTopUserMemberStateView.MemberStateModel();
        this.tabFilter = new TabFilters.Filter();
        this.tabItemState = new TabItemStates.State();
        // the repository is registered with the page so it follows its lifecycle
        this.tabRepository = addComponent(new TabRepository());
        this.pointsLazy = LazyKt.lazy(new StateHolderProvider(this));
        this.coinsLazy = LazyKt.lazy(new EntranceStateProvider(this));
        this.tabListData = new ObservableValue<>();
        // The key is a fixed constant, the same for every instance.
        this.tabKey = "ValmeDexHomeTabKey";
    }

    /**
     * Returns the entry model held by pointsLazy, which was built around a StateHolderProvider bound
     * to this view model. The cast expects exactly that model type.
     */
    @NotNull
    public final BottomTabComponent.TabModel getPoints() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabPageViewModel.class, "2");
        if (result != PatchProxyResult.class) {
            return (BottomTabComponent.TabModel) result;
        }
        return (BottomTabComponent.TabModel) this.pointsLazy.getValue();
    }
}
