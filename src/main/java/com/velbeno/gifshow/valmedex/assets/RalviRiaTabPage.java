/*
 * Builds the assets screen as a tabbed page. buildPage pads the root view for the status bar and
 * adds a tab layout over a view pager, plus the count top bar. onPageCreated fills the tab source,
 * hooks every tab fragment to the view model through PageActionBinder, and wires up the search
 * icon and the page-switch events. The tab names come from supportTab, which can be overridden;
 * buildTabs adds tabs only for the names it checks, in a fixed order. Back presses and scrollToTop
 * both go to the fragment at the selected index of the tab source's UI data.
 */
package com.velbeno.gifshow.valmedex.assets;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaBaseFragment;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaCommonItemFragment;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import util.DimensionUtils;

import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.ArraysKt;

import kotlin.NoWhenBranchMatchedException;

import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

import org.jetbrains.annotations.NotNull;

import app.fragment2.Scrollable;

import app.appraise.EdgeToEdgeHelper;

@SourceDebugExtension("SMAP\nRalviRiaTabPage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RalviRiaTabPage.kt\ncom/velbeno/gifshow/valmedex/assets/RalviRiaTabPage\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,156:1\n1863#2,2:157\n*S KotlinDebug\n*F\n+ 1 RalviRiaTabPage.kt\ncom/velbeno/gifshow/valmedex/assets/RalviRiaTabPage\n*L\n106#1:157,2\n*E\n")
public class RalviRiaTabPage<T extends RalviRiaViewModel> extends FenmeRexPage<T> {

    /**
     * Host fragment. Its child fragment manager is handed to the tab layout for the tab fragments.
     */
    @NotNull
    public final FenmeRexFragment fragment;

    public RalviRiaTabPage(@NotNull FenmeRexFragment fenmeRexFragment, @NotNull Class<T> cls) {
        super(fenmeRexFragment, cls);
        Intrinsics.checkNotNullParameter(fenmeRexFragment, "fragment");
        Intrinsics.checkNotNullParameter(cls, "viewModelClass");
        this.fragment = fenmeRexFragment;
    }

    @Override
    public void buildPage(@NotNull T viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, RalviRiaTabPage.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        EdgeToEdgeHelper edgeToEdgeHelper = EdgeToEdgeHelper.INSTANCE;
        View rootView = rootView();
        int statusBarHeight = DimensionUtils.getStatusBarHeight(rootView().getContext());
        Objects.requireNonNull(edgeToEdgeHelper);
        // Replaces only the top padding with the status bar height and keeps the other three
        // sides, so content starts below the status bar.
        if (!PatchProxy.applyVoidObjectInt(EdgeToEdgeHelper.class, "12", edgeToEdgeHelper, rootView, statusBarHeight)) {
            Intrinsics.checkNotNullParameter(rootView, "view");
            rootView.setPadding(rootView.getPaddingLeft(), statusBarHeight, rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        ValmeDexViewPager valmeDexViewPager = (ValmeDexViewPager) bindView(R.id.valmedex_assets_tab_page_viewpage);
        // ViewPager keeps up to 7 pages alive on each side of the current one. buildTabs adds at
        // most three tabs, so every tab fragment stays attached while switching.
        valmeDexViewPager.setOffscreenPageLimit(7);
        ValmeDexTabComponent tabSource = viewModel.getTabSource();
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        addComponent(new ValmeDexTabLayoutComponent(tabSource, valmeDexViewPager, childFragmentManager, false, 8, null), R.id.valmedex_stub_my_fragment_tablayout);
        addComponent(new AssetsCountBarComponent(viewModel.topBarModel), R.id.valmedex_stub_assets_topbar);
    }

    @NotNull
    public final FenmeRexFragment getFragment() {
        return this.fragment;
    }

    @Override
    public int layoutId() {
        return 2131558711;
    }

    @Override
    public void onPageCreated(@NotNull T viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, RalviRiaTabPage.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.onPageCreated(viewModel);
        // Tabs must be built first, because the loop below reads getItems to bind each tab's
        // fragment.
        viewModel.getTabSource().updateUi(tabs -> buildTabs(this, tabs));
        if (!PatchProxy.applyVoid(viewModel, RalviRiaViewModel.class, "3")) {
            Iterator<ValmeDexTabComponent.TabItem> iterator = viewModel.tabSource.getUiData().getItems().iterator();
            while (iterator.hasNext()) {
                FenmeRexFragment tabFragment = iterator.next().getFragment();
                PageActionBinder binder = new PageActionBinder(viewModel);
                Objects.requireNonNull(tabFragment);
                // A patch on the fragment's hook "9" skips only that fragment; the loop goes on
                // with the next tab.
                if (PatchProxy.applyVoidOneRefs(binder, tabFragment, FenmeRexFragment.class, "9")) {
                    continue;
                }
                Intrinsics.checkNotNullParameter(binder, "listener");
                // Replaces any earlier pageCallback, so when this tab's page is created its
                // SelectionActions reach this view model.
                tabFragment.pageCallback = binder;
            }
        }
        View searchIcon = bindView(R.id.valmedex_icon_search);
        searchIcon.setOnClickListener(new SearchClickListener(viewModel));
        // The search icon follows the view model's searchVisible value: true shows it and false
        // sets it GONE.
        onChange(viewModel.getSearchVisible(), new VisibilityObserver<>(searchIcon));
        // Page events switch the selected tab through AssetPageEventListener for as long as this
        // page observes them.
        observableRxEvent(ValmeDexAssetPageEvent.class, new AssetPageEventListener(viewModel));
    }

    /**
     * Overridable hook. buildTabs calls it once for each item after all tabs are appended; here it
     * only checks that the item is not null.
     */
    public void onTabItemCreated(@NotNull ValmeDexTabComponent.TabItem tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, RalviRiaTabPage.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tab, "tabItem");
    }

    @Override
    public boolean onBackEvent() {
        Object apply = PatchProxy.apply(this, RalviRiaTabPage.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTabComponent.TabState tabs = ((RalviRiaViewModel) model()).getTabSource().getUiData();
        // The selected tab's fragment handles back first, and the page's default handling runs
        // only when the fragment returns false. This assumes at least one tab exists and that
        // selectedIndex is in range.
        if (tabs.getItems().get(tabs.getSelectedIndex()).getFragment().handleBackEvent()) {
            return true;
        }
        return super.onBackEvent();
    }

    @NotNull
    public String[] supportTab() {
        // Default tab names. buildTabs has branches only for CREATIVES, UPLOADS and
        // IDENTITY_MAGAZINE, so MOTION_CONTROL produces no tab.
        return new String[]{"CREATIVES", "UPLOADS", "MOTION_CONTROL", "IDENTITY_MAGAZINE"};
    }

    public static final Unit buildTabs(RalviRiaTabPage<?> page, ValmeDexTabComponent.TabState tabs) {
        Object apply = PatchProxy.applyTwoRefsWithListener(page, tabs, null, RalviRiaTabPage.class, "7");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        Intrinsics.checkNotNullParameter(tabs, "it");
        // Selection resets to the first tab. Items are appended to the existing list, not
        // replaced, so calling this again adds duplicate tabs.
        tabs.setSelectedIndex(0);
        String[] supportTab = page.supportTab();
        // Tab order follows these branches, not the order of the array. With the defaults,
        // CREATIVES becomes index 0, UPLOADS index 1 and IDENTITY_MAGAZINE index 2.
        if (ArraysKt.contains(supportTab, "CREATIVES")) {
            ArrayList<ValmeDexTabComponent.TabItem> tabList = tabs.getItems();
            String title = ResourceUtils.getString(2131831500);
            Intrinsics.checkNotNullExpressionValue(title, "string(...)");
            ValmeDexTabComponent.TabItem materialTab = page.commonItem(title, RalviRiaPageCreatorFactory.PageType.MY_MATERIAL);
            // tab_name stores the support-tab name, which differs from the page type (CREATIVES
            // maps to MY_MATERIAL).
            materialTab.getExtras().put("tab_name", "CREATIVES");
            tabList.add(materialTab);
        }
        if (ArraysKt.contains(supportTab, "UPLOADS")) {
            ArrayList<ValmeDexTabComponent.TabItem> tabList = tabs.getItems();
            String title = ResourceUtils.getString(2131831542);
            Intrinsics.checkNotNullExpressionValue(title, "string(...)");
            ValmeDexTabComponent.TabItem uploadsTab = page.commonItem(title, RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS);
            uploadsTab.getExtras().put("tab_name", "UPLOADS");
            tabList.add(uploadsTab);
        }
        if (ArraysKt.contains(supportTab, "IDENTITY_MAGAZINE")) {
            ArrayList<ValmeDexTabComponent.TabItem> tabList = tabs.getItems();
            String title = ResourceUtils.getString(2131831329);
            Intrinsics.checkNotNullExpressionValue(title, "string(...)");
            ValmeDexTabComponent.TabItem identityTab = page.commonItem(title, RalviRiaPageCreatorFactory.PageType.IDENTITY_MAGAZINE);
            identityTab.getExtras().put("tab_name", "IDENTITY_MAGAZINE");
            tabList.add(identityTab);
        }
        // Runs for every item in the list, including any that were there before this call.
        for (ValmeDexTabComponent.TabItem tab : tabs.getItems()) {
            page.onTabItemCreated(tab);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(RalviRiaTabPage.class, "7");
        return unit;
    }

    /**
     * Builds a TabItem titled with the given text. Its fragment comes from the factory logic
     * below, and its subtitle is the page type's value.
     */
    public final ValmeDexTabComponent.TabItem commonItem(String title, RalviRiaPageCreatorFactory.PageType pageType) {
        Object apply = PatchProxy.applyTwoRefs(title, pageType, this, RalviRiaTabPage.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexTabComponent.TabItem) apply;
        }
        RalviRiaPageCreatorFactory ralviRiaPageCreatorFactory = RalviRiaPageCreatorFactory.INSTANCE;
        Bundle bundle = new Bundle();
        Objects.requireNonNull(ralviRiaPageCreatorFactory);
        RalviRiaBaseFragment assetsFragment = null;
        // If the factory's hook "2" is patched, the fragment comes from the patch and no arguments
        // are set here.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(pageType, bundle, ralviRiaPageCreatorFactory, RalviRiaPageCreatorFactory.class, "2");
        if (applyTwoRefs != PatchProxyResult.class) {
            assetsFragment = (RalviRiaBaseFragment) applyTwoRefs;
        } else {
            Intrinsics.checkNotNullParameter(pageType, "pageType");
            Intrinsics.checkNotNullParameter(bundle, "params");
            // Every listed page type maps to RalviRiaCommonItemFragment; the fragments differ only
            // in their key_page_type argument.
            switch (pageType) {
                case OMNI_LIST:
                case MY_MATERIAL:
                case EMPTY_ITEM:
                case MY_MATERIAL_WITH_FOLDER:
                case HISTORY_ASSETS:
                case MOTION_CONTROL_ASSETS:
                case IDENTITY_MAGAZINE:
                    assetsFragment = new RalviRiaCommonItemFragment();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("key_page_type", pageType.getValue());
            // putAll runs after putString, so a key_page_type entry in params would override the
            // one written above. Here params is always the empty bundle created by this method.
            bundle2.putAll(bundle);
            assetsFragment.setArguments(bundle2);
        }
        ValmeDexTabComponent.TabItem tab = new ValmeDexTabComponent.TabItem(title, assetsFragment);
        String value = pageType.getValue();
        if (!PatchProxy.applyVoidOneRefs(value, tab, ValmeDexTabComponent.TabItem.class, "1")) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            // The subtitle is the same page-type value that went into key_page_type, for example
            // the value of HISTORY_ASSETS for the uploads tab.
            tab.subtitle = value;
        }
        return tab;
    }

    public final void scrollToTop() {
        if (!PatchProxy.applyVoid(this, RalviRiaTabPage.class, "5")) {
            // Only the fragment of the currently selected tab is scrolled.
            ValmeDexTabComponent.TabState tabs = ((RalviRiaViewModel) model()).getTabSource().getUiData();
            FenmeRexFragment currentFragment = tabs.getItems().get(tabs.getSelectedIndex()).getFragment();
            // Fragments that are not Scrollable are left where they are.
            Scrollable scrollable = currentFragment instanceof Scrollable ? (Scrollable) currentFragment : null;
            if (scrollable != null) {
                scrollable.scrollToTop();
            }
        }
    }
}
