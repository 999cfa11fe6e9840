/*
 * Shows the stored search history as a keyword view with a clear button, in a ValmeDex UI
 * component bound to SearchHistoryViewModel. setupViews loads the history from SearchHistoryStore,
 * hands it to the SearchKeywordView with a KeywordClickHandler, and attaches a listener that
 * reports show, expand and collapse events. onBindModel reloads the history and shows the root
 * only when the list is non-empty. The clear button removes this account's entry from preferences,
 * empties the keyword view, hides the root and reports a DELETE click. Both views are resolved on
 * first access through Lazy delegates.
 */
package com.velbeno.gifshow.valmedex.search.history;

import app.valmedex.component.BaseViewModel;
import app.search.SearchHistoryStore;

import android.content.Context;
import android.view.View;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import prefs.EditorCompat;
import prefs.PrefsProvider;

import searchhistory.DeleteButtonGetter;
import searchhistory.KeywordClickHandler;
import searchhistory.KeywordViewGetter;
import searchhistory.SearchKeywordListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryComponent extends ValmeDexUiComponent {

    /**
     * Filled once, on the first getValue, by KeywordViewGetter; read through getKeywordView.
     */
    public final Lazy keywordView$delegate;

    /**
     * Filled once by DeleteButtonGetter; setupViews reads it to attach the clear listener.
     */
    public final Lazy clearButton$delegate;

    /**
     * View model behind the component; its constructor registers HistoryAction as an intent type
     * it accepts.
     */
    public static final class SearchHistoryViewModel extends BaseViewModel {

        public abstract static class HistoryAction {

            public HistoryAction() {
            }

            /**
             * Constructor taking a marker; HistoryItemClick reaches it by passing null.
             */
            public HistoryAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            }

            public static final class HistoryItemClick extends HistoryAction {

                @NotNull
                public final String keyword;

                /**
                 * A null keyword makes checkNotNullParameter throw, so every instance holds a
                 * non-null keyword.
                 */
                public HistoryItemClick(@NotNull String str) {
                    super(null);
                    Intrinsics.checkNotNullParameter(str, "keyword");
                    this.keyword = str;
                }

                @Override
                @NotNull
                public String toString() {
                    Object obj = PatchProxy.apply(this, HistoryItemClick.class, "3");
                    if (obj != PatchProxyResult.class) {
                        return (String) obj;
                    }
                    return "HistoryItemClick(keyword=" + this.keyword + ")";
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    Object obj2 = PatchProxy.applyOneRefs(obj, this, HistoryItemClick.class, "5");
                    if (obj2 != PatchProxyResult.class) {
                        return ((Boolean) obj2).booleanValue();
                    }
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof HistoryItemClick)) {
                        return false;
                    }
                    HistoryItemClick historyItemClick = (HistoryItemClick) obj;
                    // Equality looks only at the keyword, so two clicks on the same keyword
                    // compare equal.
                    return Intrinsics.areEqual(this.keyword, historyItemClick.keyword);
                }

                @Override
                public int hashCode() {
                    Object obj = PatchProxy.apply(this, HistoryItemClick.class, "4");
                    if (obj != PatchProxyResult.class) {
                        return ((Number) obj).intValue();
                    }
                    // Hashes the same single field that equals compares, which keeps the two
                    // consistent.
                    return this.keyword.hashCode();
                }
            }
        }

        public SearchHistoryViewModel() {
            if (PatchProxy.applyVoid(this, SearchHistoryViewModel.class, "1")) {
                return;
            }
            // Without this registration the view model would not be set up to take HistoryAction
            // intents.
            registerIntentType(HistoryAction.class);
        }
    }

    public SearchHistoryComponent(@NotNull SearchHistoryViewModel searchHistoryViewModel) {
        super(searchHistoryViewModel);
        // The null check follows super because Java requires the super call first.
        Intrinsics.checkNotNullParameter(searchHistoryViewModel, "viewMode");
        this.keywordView$delegate = LazyKt.lazy(new KeywordViewGetter(this));
        this.clearButton$delegate = LazyKt.lazy(new DeleteButtonGetter(this));
    }

    public final SearchKeywordView getKeywordView() {
        Object obj = PatchProxy.apply(this, SearchHistoryComponent.class, "1");
        if (obj != PatchProxyResult.class) {
            return (SearchKeywordView) obj;
        }
        // Used when PatchProxy returns no result; the first call builds the view through
        // KeywordViewGetter.
        return (SearchKeywordView) this.keywordView$delegate.getValue();
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SearchHistoryComponent.class, "4")) {
            return;
        }
        SearchKeywordView keywordView = getKeywordView();
        keywordView.setOnShowStatusChangeListener(new ShowStatusListener());
        SearchKeywordView keywordView2 = getKeywordView();
        // The history is read straight from the store singleton, not from the bound model.
        List<String> loadHistory2 = SearchHistoryStore.INSTANCE.loadHistory();
        KeywordClickHandler clickHandler = new KeywordClickHandler(this);
        // Fills the keyword view with the stored history
        if (!PatchProxy.applyVoidTwoRefs(loadHistory2, clickHandler, keywordView2, SearchKeywordView.class, "1")) {
            Intrinsics.checkNotNullParameter(loadHistory2, "keywords");
            Intrinsics.checkNotNullParameter(clickHandler, "listener");
            // An empty list becomes null and then emptyList below, so the view always gets a
            // non-null list: [] gives emptyList, while [cats, dogs] is kept as it is.
            if (loadHistory2.isEmpty()) {
                loadHistory2 = null;
            }
            keywordView2.keywords = loadHistory2 == null ? CollectionsKt.emptyList() : loadHistory2;
            keywordView2.onKeywordClick = clickHandler;
            // Collapses the view and drops the old children before layoutKeywords runs;
            // requestLayout then asks for a new measure and layout pass.
            keywordView2.expanded = false;
            keywordView2.removeAllViews();
            keywordView2.layoutKeywords();
            keywordView2.requestLayout();
        }
        // Takes the clear button from PatchProxy when it returns one, otherwise from its Lazy
        // delegate.
        Object clearButton = PatchProxy.apply(this, SearchHistoryComponent.class, "2");
        ((View) (clearButton == PatchProxyResult.class ? this.clearButton$delegate.getValue() : clearButton))
                .setOnClickListener(new ClearClickListener());
    }

    @Override
    public int getLayoutRes() {
        return 2131559024;
    }

    @Override
    public void onBindModel(@NotNull FenmeRexModel fenmeRexModel) {
        if (PatchProxy.applyVoidOneRefs(fenmeRexModel, this, SearchHistoryComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fenmeRexModel, "data");
        // The store is read again on each bind, so visibility follows the stored list and not what
        // the keyword view shows.
        List<String> loadHistory = SearchHistoryStore.INSTANCE.loadHistory();
        if (!loadHistory.isEmpty()) {
            getRootView().setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so an empty history section takes no space in the layout.
            getRootView().setVisibility(View.GONE);
        }
    }

    /**
     * Sends analytics for the keyword view's show status and its expand and collapse taps, all
     * under the HISTORY_QUERY element.
     */
    public final class ShowStatusListener implements SearchKeywordListener {
        @Override
        public void onStatusChanged(@NotNull SearchKeywordViewStatus searchKeywordViewStatus) {
            if (PatchProxy.applyVoidOneRefs(searchKeywordViewStatus, this, ShowStatusListener.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(searchKeywordViewStatus, "status");
            // Joins the stored history with commas; a limit of -1 means no truncation. For
            // example, history [cats, dogs] with a status whose desc is X reports history_queries
            // cats,dogs and type X.
            SearchHistoryComponent.this.reportElementShow("HISTORY_QUERY", MapsKt.hashMapOf(TuplesKt.to("history_queries", CollectionsKt.joinToString(SearchHistoryStore.INSTANCE.loadHistory(), ",", "", "", -1, "...", null)), TuplesKt.to("type", searchKeywordViewStatus.getDesc())));
        }

        @Override
        public void onExpanded() {
            if (PatchProxy.applyVoid(this, ShowStatusListener.class, "2")) {
                return;
            }
            // Expanding is reported as a click of type EXPAND.
            SearchHistoryComponent.this.reportElementClick("HISTORY_QUERY", MapsKt.mutableMapOf(TuplesKt.to("type", "EXPAND")));
        }

        @Override
        public void onCollapsed() {
            if (PatchProxy.applyVoid(this, ShowStatusListener.class, "3")) {
                return;
            }
            // Collapsing is reported as a click of type COLLAPSE.
            SearchHistoryComponent.this.reportElementClick("HISTORY_QUERY", MapsKt.mutableMapOf(TuplesKt.to("type", "COLLAPSE")));
        }
    }

    /**
     * Clears the stored history and the keyword view in one tap, then reports it.
     */
    public final class ClearClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View view) {
			if (PatchProxy.applyVoidOneRefs(view, this, ClearClickListener.class, "1")) {
				return;
			}
			SearchHistoryStore store = SearchHistoryStore.INSTANCE;
			Context context = SearchHistoryComponent.this.context();
			// Removes the stored history of the current user, or of the visitor when logged out
			if (!PatchProxy.applyVoidOneRefs(context, store, SearchHistoryStore.class, "3")) {
				Intrinsics.checkNotNullParameter(context, "context");
				// For example, a logged-in user with id 42 gives the key history_42, and a
				// logged-out session gives history_visitor.
				String key = "history_"
						+ (QCurrentUser.me().isLogined() ? QCurrentUser.me().getId().toString() : "visitor");
				// Only this one key is removed from search_history_prefs; keys stored for other
				// accounts stay.
				EditorCompat.apply(PrefsProvider.getPreferences(context, "search_history_prefs", 0).edit().remove(key));
			}
			SearchKeywordView keywordView = SearchHistoryComponent.this.getKeywordView();
			if (!PatchProxy.applyVoid(keywordView, SearchKeywordView.class, "8")) {
				// The click handler set in setupViews is released together with the keywords, and
				// the view is collapsed.
				keywordView.keywords = CollectionsKt.emptyList();
				keywordView.onKeywordClick = null;
				keywordView.expanded = false;
				keywordView.removeAllViews();
				keywordView.requestLayout();
			}
			// Hidden as onBindModel hides an empty history (hide() only reaches child components).
			SearchHistoryComponent.this.getRootView().setVisibility(View.GONE);
			// Reported after the views are cleared and hidden.
			SearchHistoryComponent.this.reportElementClick("HISTORY_QUERY", MapsKt.mutableMapOf(TuplesKt.to("type", "DELETE")));
		}
    }
}
