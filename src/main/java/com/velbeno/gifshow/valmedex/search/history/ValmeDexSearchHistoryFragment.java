/*
 * Builds the search-history screen. createPage returns a SearchHistoryPage, and that page's view
 * model holds a SearchHistoryComponent store plus an observable query string. buildPage places a
 * SearchHistoryComponent bound to that store into the query container. onPageCreated subscribes
 * HistoryQueryObserver to query changes. The view model's constructor first routes the store's
 * HistoryAction events to KeywordStatusObserver, and each resume reports a page show.
 */
package com.velbeno.gifshow.valmedex.search.history;

import android.os.Bundle;

import searchhistory.KeywordStatusObserver;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import report.ReportPage;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.evmero.report.EvmeroLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValmeDexSearchHistoryFragment extends FenmeRexFragment {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A non-static inner class, so it can hand the enclosing fragment to its superclass and to
     * HistoryQueryObserver.
     */
    public final class SearchHistoryPage extends FenmeRexPage {
        @Override
        @Nullable
        public ReportPage buildReportPage() {
            Object apply = PatchProxy.apply(this, SearchHistoryPage.class, "1");
            if (apply != PatchProxyResult.class) {
                return (ReportPage) apply;
            }
            // Every page report made for this screen carries the event name "KLAPP_QUERY".
            return EvmeroLogger.createEvent("KLAPP_QUERY");
        }

        @Override
        public void onPageResume() {
            if (!PatchProxy.applyVoid(this, SearchHistoryPage.class, "4")) {
                super.onPageResume();
                // Runs after the base resume, so a page show is reported every time the page comes
                // back to the foreground.
                doPageShow();
            }
        }

        public SearchHistoryPage() {
            // The view model class passed here is the type that buildPage and onPageCreated cast
            // their argument to.
            super(ValmeDexSearchHistoryFragment.this, SearchHistoryViewModel.class);
        }

        @Override
        public void buildPage(ValmeDexPageViewModel valmeDexPageViewModel) {
            SearchHistoryViewModel searchHistoryViewModel = (SearchHistoryViewModel) valmeDexPageViewModel;
            if (!PatchProxy.applyVoidOneRefs(searchHistoryViewModel, this, SearchHistoryPage.class, "2")) {
                // The component shares the view model's store, so actions it emits reach the
                // KeywordStatusObserver registered in the view model's constructor.
                addComponent(new SearchHistoryComponent(searchHistoryViewModel.store), R.id.valmedex_search_history_query);
            }
        }

        @Override
        public int layoutId() {
            return 2131559023;
        }

        @Override
        public void onPageCreated(ValmeDexPageViewModel valmeDexPageViewModel) {
            SearchHistoryViewModel searchHistoryViewModel = (SearchHistoryViewModel) valmeDexPageViewModel;
            if (!PatchProxy.applyVoidOneRefs(searchHistoryViewModel, this, SearchHistoryPage.class, "3")) {
                super.onPageCreated(searchHistoryViewModel);
                // The base setup runs first, then the query observer is attached to the enclosing
                // fragment.
                onChange(searchHistoryViewModel.query, new HistoryQueryObserver<>(ValmeDexSearchHistoryFragment.this));
            }
        }
    }

    /**
     * Not the same type as SearchHistoryComponent.SearchHistoryViewModel, despite the shared
     * simple name; store holds an instance of that other type.
     */
    public static final class SearchHistoryViewModel extends ValmeDexPageViewModel {
        @NotNull
        public SearchHistoryComponent.SearchHistoryViewModel store;
        @NotNull
        public ObservableValue<String> query;

        public SearchHistoryViewModel() {
            if (!PatchProxy.applyVoid(this, SearchHistoryViewModel.class, "1")) {
                this.store = new SearchHistoryComponent.SearchHistoryViewModel();
                // The query starts empty until a search term is set.
                this.query = new ObservableValue<>("");
                // The store is created first so the HistoryAction handler can be registered on it,
                // with this view model passed to KeywordStatusObserver.
                this.store.onAction(SearchHistoryComponent.SearchHistoryViewModel.HistoryAction.class, new KeywordStatusObserver(this));
            }
        }
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexSearchHistoryFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        return new SearchHistoryPage();
    }

    @Override
    public boolean handleBackPressed() {
        // Back presses are not consumed, so the host handles navigation.
        return false;
    }
}
