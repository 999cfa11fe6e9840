/*
 * Holds the state of a tabbed assets screen: the tab strip, a count bar registered as a child
 * component, and an observable search-visibility flag that starts true. Callers switch tabs
 * through selectTab, which finds the tab whose subtitle matches the page type's value, updates the
 * tab UI, then asks the current page to refresh its item list if its model is a
 * CommonAssetsPageViewModel.
 */
package com.velbeno.gifshow.valmedex.assets;

import app.valmedex.event2.ElementSetter;
import callbacks.TopBarEventHandler;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import valmedex.tabs.ValmeDexTabComponent;

public class RalviRiaTabPageViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ValmeDexTabComponent tabs;
    @NotNull
    public AssetsCountBarComponent.AssetsCountBarModel topBar;
    @NotNull
    public ObservableValue<Boolean> searchVisible;

    public RalviRiaTabPageViewModel() {
        if (PatchProxy.applyVoid(this, RalviRiaTabPageViewModel.class, "1")) {
            return;
        }
        tabs = new ValmeDexTabComponent();
        // Only the count bar goes through addComponent; the tabs component is created here but not
        // added.
        topBar = addComponent(new AssetsCountBarComponent.AssetsCountBarModel());
        searchVisible = new ObservableValue<>(Boolean.TRUE);
        // Batch-downloading events from the count bar are handled by a TopBarEventHandler bound to
        // this view model.
        topBar.onAction(AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent.class, new TopBarEventHandler(this));
    }

    @NotNull
    public final ObservableValue<Boolean> getSearchVisible() {
        return searchVisible;
    }

    @NotNull
    public final ValmeDexTabComponent getTabs() {
        return tabs;
    }

    public final void selectTab(@NotNull RalviRiaPageCreatorFactory.PageType pageType) {
        if (PatchProxy.applyVoidOneRefs(pageType, this, RalviRiaTabPageViewModel.class, "6")) {
            return;
        }
        // The IntRef starts at 0, so if no tab subtitle matches, the first tab is selected.
        Ref.IntRef selectedIndex = new Ref.IntRef();
        Iterable items = ((ValmeDexTabComponent.TabState) tabs.getUiData()).getItems();
        int index = 0;
        for (Object obj : items) {
            int nextIndex = index + 1;
            // Stops with an exception if the running index has wrapped past the int range.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ValmeDexTabComponent.TabItem tabItem = (ValmeDexTabComponent.TabItem) obj;
            // Every match overwrites the index, so with duplicate subtitles the last one wins; for
            // subtitles [A, B, B] and target B the index ends at 2.
            if (Intrinsics.areEqual(pageType.getValue(), tabItem.subtitle)) {
                selectedIndex.element = index;
            }
            index = nextIndex;
        }
        tabs.updateUi(new ElementSetter(selectedIndex));
        FenmeRexFragment currentFragment = tabs.getCurrentFragment();
        // Each step from fragment to page to model may be null; the refresh is skipped at the
        // first missing link, and also when the model is not a CommonAssetsPageViewModel.
        if (currentFragment != null) {
            FenmeRexPage currentPage = currentFragment.getPage();
            if (currentPage != null) {
                ValmeDexPageViewModel model = currentPage.model();
                if (model != null) {
                    CommonAssetsPageViewModel commonAssetsPageViewModel;
                    if (model instanceof CommonAssetsPageViewModel) {
                        commonAssetsPageViewModel = (CommonAssetsPageViewModel) model;
                    } else {
                        commonAssetsPageViewModel = null;
                    }
                    if (commonAssetsPageViewModel != null && !PatchProxy.applyVoid(commonAssetsPageViewModel, CommonAssetsPageViewModel.class, "27")) {
                        // Passing TRUE to the item list's refresh callback asks that page to
                        // reload its items.
                        commonAssetsPageViewModel.getItemListModel().getRefreshCallback().accept(Boolean.TRUE);
                    }
                }
            }
        }
    }
}
