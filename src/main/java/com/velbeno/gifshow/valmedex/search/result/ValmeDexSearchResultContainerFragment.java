/*
 * Hosts the search result page, a tab layout over a view pager driven by a SearchResultViewModel's
 * tab state. onCreate reads the keyword, tab list and initial tab index from the arguments.
 * createContentView initialises the ResultPage with this fragment's view model store and returns
 * its root, and onViewCreatedReady then binds data, so init comes before bindData. Inside
 * ResultPage, buildPage binds the pager and adds the tab layout component, and onPageCreated
 * connects TabPagesBuilder and TabSelectListener to the same page state.
 */
package com.velbeno.gifshow.valmedex.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.fragment2.Scrollable;
import app.evmero.report.EvmeroLogger;
import app.search2.SearchResultViewModel;
import app.search2.TabPagesBuilder;
import app.search2.TabSelectListener;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import report.ReportPage;

import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexSearchResultContainerFragment extends ValmeDexBaseFragment implements Scrollable {
    @NotNull
    public ResultPage pageComponent;

    /**
     * An empty string when the argument is missing; stays null when the fragment has no arguments
     * bundle at all.
     */
    public String keyword;

    /**
     * emptyList when the argument is missing or not a List; null when there are no arguments.
     */
    public List<ValmeDexSearchTabUtils.SearchTab> searchTabs;

    /**
     * 0 when the argument is missing or there are no arguments.
     */
    public int initTabIndex;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true for every back press and does nothing else.
        return true;
    }

    @Override
    public void scrollToTop() {
    }

    @NotNull
    public static final ValmeDexSearchResultContainerFragment.Companion Companion = new ValmeDexSearchResultContainerFragment.Companion(null);

    public ValmeDexSearchResultContainerFragment() {
        if (PatchProxy.applyVoid(this, ValmeDexSearchResultContainerFragment.class, "1")) {
            return;
        }

        this.pageComponent = new ResultPage(this, SearchResultViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexSearchResultContainerFragment.class, "2")) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String string = args.getString("arg_keyword");
            this.keyword = string == null ? "" : string;
            Object object = args.getSerializable("arg_search_tabs");
            // Only the List type is checked; the elements are not, so an element of another type
            // would fail only when used as a SearchTab.
            List<ValmeDexSearchTabUtils.SearchTab> list = object instanceof List ? (List) object : null;
            this.searchTabs = list == null ? CollectionsKt.emptyList() : list;
            this.initTabIndex = args.getInt("arg_init_tab_index", 0);
        }
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexSearchResultContainerFragment.class, "5")) {
            return;
        }

        Intrinsics.checkNotNullParameter(view, "view");
        // The page was initialised in createContentView, which runs before this callback.
        this.pageComponent.bindData();
    }

    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        Object obj = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmeDexSearchResultContainerFragment.class, "3");
        if (obj != PatchProxyResult.class) {
            return (View) obj;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Passing this fragment's view model store scopes the page's SearchResultViewModel to this
        // fragment.
        this.pageComponent.init(inflater, container, getViewModelStore());
        return this.pageComponent.rootView();
    }

    private final class ResultPage extends FenmeRexPage<SearchResultViewModel> {
        ResultPage(ValmeDexSearchResultContainerFragment fragment, Class<SearchResultViewModel> viewModelClass) {
            super(fragment, viewModelClass);
        }

        @Override
        public int layoutId() {
            // Layout resource the page inflates as its root.
            return 2131559027;
        }

        @Override
        public ReportPage buildReportPage() {
            Object obj = PatchProxy.apply(this, ResultPage.class, "1");
            if (obj != PatchProxyResult.class) {
                return (ReportPage) obj;
            }
            // Report page for the KLAPP_QUERY_RESULT event.
            return EvmeroLogger.createEvent("KLAPP_QUERY_RESULT");
        }

        @Override
        public void onPageCreated(SearchResultViewModel searchResultViewModel) {

            if (PatchProxy.applyVoidOneRefs(searchResultViewModel, this, ResultPage.class, "3")) {
                return;
            }

            Intrinsics.checkNotNullParameter(searchResultViewModel, "viewModel");
            // TabPagesBuilder turns page state updates into tab pages for this fragment, and
            // TabSelectListener receives each TabSelectedAction.
            searchResultViewModel.getPageState().updateUi(new TabPagesBuilder(ValmeDexSearchResultContainerFragment.this));
            searchResultViewModel.getPageState().onAction(
                    ValmeDexTabComponent.TabSelectedAction.class, new TabSelectListener(ValmeDexSearchResultContainerFragment.this));
        }

        @Override
        public void buildPage(SearchResultViewModel searchResultViewModel) {
            if (PatchProxy.applyVoidOneRefs(searchResultViewModel, this, ResultPage.class, "2")) {
                return;
            }

            Intrinsics.checkNotNullParameter(searchResultViewModel, "viewModel");
            ValmeDexViewPager viewPager = (ValmeDexViewPager) bindView(R.id.valmedex_search_result_viewpage);
            // Keeps up to three pages on either side of the current one instead of letting them be
            // destroyed.
            viewPager.setOffscreenPageLimit(3);
            ValmeDexTabComponent pageState = searchResultViewModel.getPageState();
            FragmentManager childFragmentManager = ValmeDexSearchResultContainerFragment.this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            // The tab layout shares this page state and uses the child fragment manager, so the
            // tab pages are children of this fragment; it is placed at the tab layout stub.
            addComponent(new ValmeDexTabLayoutComponent(pageState, viewPager, childFragmentManager, false, 8, null),
                    R.id.valmedex_stub_search_result_container_tablayout);
        }
    }
}
