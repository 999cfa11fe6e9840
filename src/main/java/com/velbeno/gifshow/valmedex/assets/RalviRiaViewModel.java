package com.velbeno.gifshow.valmedex.assets;

import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import callbacks.TopBarEventHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Shared state of the assets tab page: the tab list, the top (count) bar model, whose close
 * button makes the current tab's assets page leave select mode, and the visibility of the search
 * icon.
 */
public class RalviRiaViewModel extends ValmeDexPageViewModel {
    @NotNull
    public final ValmeDexTabComponent tabSource;
    @NotNull
    public final AssetsCountBarComponent.AssetsCountBarModel topBarModel;
    @NotNull
    public final ObservableValue<Boolean> searchIconVisible;

    public RalviRiaViewModel() {
        tabSource = new ValmeDexTabComponent();
        topBarModel = addComponent(new AssetsCountBarComponent.AssetsCountBarModel());
        topBarModel.onAction(AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent.class, new TopBarEventHandler(tabSource));
        searchIconVisible = new ObservableValue<>(Boolean.TRUE);
    }

    @NotNull
    public final ValmeDexTabComponent getTabSource() {
        return tabSource;
    }

    @NotNull
    public final ObservableValue<Boolean> getSearchVisible() {
        return searchIconVisible;
    }

    /**
     * Selects the tab whose page type equals pageType's value (the first tab when none does).
     */
    public final void selectPage(@NotNull RalviRiaPageCreatorFactory.PageType pageType) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        int selectedIndex = 0;
        int index = 0;
        for (ValmeDexTabComponent.TabItem tabItem : tabSource.getUiData().getItems()) {
            if (Intrinsics.areEqual(pageType.getValue(), tabItem.subtitle)) {
                selectedIndex = index;
            }
            index++;
        }
        final int selected = selectedIndex;
        tabSource.updateUi(state -> {
            state.setSelectedIndex(selected);
            return Unit.INSTANCE;
        });
    }
}
