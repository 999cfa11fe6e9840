/*
 * Builds the assets search screen as a tab page over SearchViewModel. The constructor stores the
 * launch bundle and prepares lazy lookups of the search content and hint views. buildPage resizes
 * the window for the keyboard, copies the bundle's "asset_tab_index" into the tab selection, lets
 * the base page build, and then mounts a SearchBarComponent for the view model's SearchModel in
 * the title stub. onPageCreated shows the page and switches between content and hint whenever
 * searchVisible changes. onTabItemCreated writes search-specific flags into each tab fragment's
 * arguments.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import report.ReportPage;

import app.evmero.report.EvmeroLogger;

import valmedex.tabs.ValmeDexTabComponent;

@Keep
public final class RalviRiaOfSearchPage extends RalviRiaTabPage<SearchViewModel> {

    @NotNull
    public final Lazy mSearchContent$delegate;

    @NotNull
    public final Lazy mSearchHintContent$delegate;

    /**
     * Launch arguments passed to the constructor; buildPage reads only "asset_tab_index" from
     * them.
     */
    @NotNull
    public final Bundle bundle;

    @NotNull
    public final Bundle getBundle() {
        return bundle;
    }

    @Override
    public int layoutId() {
        return 2131558816;
    }

    @NotNull
    @Override
    public String[] supportTab() {
        return new String[] {"CREATIVES", "UPLOADS"};
    }

    @Nullable
    @Override
    public ReportPage buildReportPage() {
        // When PatchProxy.apply returns anything other than PatchProxyResult.class, that value is
        // returned; otherwise the page reports under the KLAPP_ASSETS_SEARCH event.
        Object apply = PatchProxy.apply(this, RalviRiaOfSearchPage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ReportPage) apply;
        }
        return EvmeroLogger.createEvent("KLAPP_ASSETS_SEARCH");
    }

    public final View getMSearchContent() {
        Object apply = PatchProxy.apply(this, RalviRiaOfSearchPage.class, "1");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.mSearchContent$delegate.getValue();
    }

    public final View getMSearchHintContent() {
        Object apply = PatchProxy.apply(this, RalviRiaOfSearchPage.class, "2");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.mSearchHintContent$delegate.getValue();
    }

    public static final View mSearchContent_delegate$lambda$0(RalviRiaOfSearchPage page) {
        // Runs once per page through the lazy delegate; onMethodExit is reached only on the
        // bindView path, not when PatchProxy supplies the view.
        Object apply = PatchProxy.applyOneRefsWithListener(page, null, RalviRiaOfSearchPage.class, "7");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = page.bindView(R.id.valmedex_search_content);
        PatchProxy.onMethodExit(RalviRiaOfSearchPage.class, "7");
        return view;
    }

    public static final View mSearchHintContent_delegate$lambda$1(RalviRiaOfSearchPage page) {
        Object apply = PatchProxy.applyOneRefsWithListener(page, null, RalviRiaOfSearchPage.class, "8");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = page.bindView(R.id.valmedex_search_hint);
        PatchProxy.onMethodExit(RalviRiaOfSearchPage.class, "8");
        return view;
    }

    @Override
    public void buildPage(@NotNull SearchViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, RalviRiaOfSearchPage.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // activity() or its window may be null, in which case the soft-input mode is left
        // unchanged and building continues.
        Activity activity = activity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // resize the page so the keyboard does not cover it
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        Bundle bundle = this.bundle;
        Objects.requireNonNull(viewModel);
        // A missing "asset_tab_index" selects index 0, and a bundle holding 1 selects index 1; the
        // index is written to the tab source before super.buildPage runs.
        if (!PatchProxy.applyVoidOneRefs(bundle, viewModel, SearchViewModel.class, "4")) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            int tabIndex = bundle.getInt("asset_tab_index", 0);
            viewModel.getTabSource().getUiData().setSelectedIndex(tabIndex);
        }
        super.buildPage(viewModel);
        // Mounted after super.buildPage into the valmedex_stub_page_title container, sharing
        // viewModel.searchModel so the bar's submissions reach the handlers SearchViewModel
        // registered on that model.
        addComponent(new SearchBarComponent(viewModel.searchModel), R.id.valmedex_stub_page_title);
    }

    @Override
    public void onPageCreated(@NotNull SearchViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, RalviRiaOfSearchPage.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.onPageCreated(viewModel);
        // doPageShow runs right after the base creation step, before the visibility observer is
        // attached.
        doPageShow();
        onChange(viewModel.searchVisible, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (!PatchProxy.applyVoidOneRefs(visible, this, getClass(), "1")) {
                    // true shows the content and removes the hint with GONE; false makes the
                    // content INVISIBLE, which keeps its layout space, and shows the hint.
                    // searchVisible starts false in SearchViewModel.
                    getMSearchContent().setVisibility(visible.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                    getMSearchHintContent().setVisibility(visible.booleanValue() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onTabItemCreated(@NotNull ValmeDexTabComponent.TabItem tabItem) {
        if (PatchProxy.applyVoidOneRefs(tabItem, this, RalviRiaOfSearchPage.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tabItem, "tabItem");
        super.onTabItemCreated(tabItem);
        // The fragment's existing Bundle is changed in place; a fragment created without arguments
        // gets none of these flags.
        Bundle arguments = tabItem.getFragment().getArguments();
        if (arguments != null) {
            arguments.putBoolean("disable_auto_load", true);
            arguments.putString("SEARCH_PAGE_VIEW_MODEL_PREFIX", "search_");
            arguments.putBoolean("hide_upload_button", true);
            arguments.putBoolean("disable_pull_refresh", true);
            arguments.putBoolean("disable_filter_item", true);
            arguments.putInt("asset_list_top_dp", 16);
            arguments.putBoolean("is_in_search_page", true);
        }
    }

    /**
     * lifecycleOwner is cast to FenmeRexFragment, so any other LifecycleOwner throws
     * ClassCastException here.
     */
    public RalviRiaOfSearchPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super((FenmeRexFragment) lifecycleOwner, SearchViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
        // Both delegates capture this, so view lookups happen only when the getters are first
        // called, not during construction.
        this.mSearchContent$delegate = LazyKt.lazy(() -> mSearchContent_delegate$lambda$0(this));
        this.mSearchHintContent$delegate = LazyKt.lazy(() -> mSearchHintContent_delegate$lambda$1(this));
    }
}
