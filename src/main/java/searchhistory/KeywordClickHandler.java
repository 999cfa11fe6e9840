/*
 * Handles a click on a history keyword for a SearchHistoryComponent. Unless the patch proxy
 * supplies a result, it sends a HistoryItemClick intent carrying the keyword to the component's
 * view model. It then reports an element click with the keyword and a fixed type.
 */
package searchhistory;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.search.history.SearchHistoryComponent;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordClickHandler implements Function1 {
    public final SearchHistoryComponent component;

    @Override
    public final Object invoke(Object obj) {
        SearchHistoryComponent component = this.component;
        String str = (String) obj;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(component, str, null, SearchHistoryComponent.class, "7");
        // A proxy result ends the call at once, so no intent is sent, no click is reported and no
        // exit is recorded.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(str, "it");
        // The view model is cast to SearchHistoryViewModel, and requireNonNull throws
        // NullPointerException if the component returns none.
        FenmeRexModel searchHistoryViewModel = (SearchHistoryComponent.SearchHistoryViewModel) component.getViewModel();
        Objects.requireNonNull(searchHistoryViewModel);
        // This second proxy check guards only the dispatch; if it handles the call, the click is
        // still reported below.
        if (!PatchProxy.applyVoidOneRefs(str, searchHistoryViewModel, SearchHistoryComponent.SearchHistoryViewModel.class, "2")) {
            Intrinsics.checkNotNullParameter(str, "keyword");
            searchHistoryViewModel.dispatchIntent(new SearchHistoryComponent.SearchHistoryViewModel.HistoryAction.HistoryItemClick(str));
        }
        // Two entries are reported: history_queries holds the clicked keyword, for example "cats",
        // and type is always HISTORY_QUERIES.
        component.reportElementClick("HISTORY_QUERY", MapsKt.mapOf(TuplesKt.to("history_queries", str), TuplesKt.to("type", "HISTORY_QUERIES")));
        PatchProxy.onMethodExit(SearchHistoryComponent.class, "7");
        return Unit.INSTANCE;
    }

    public KeywordClickHandler(SearchHistoryComponent operableComponent) {
        this.component = operableComponent;
    }
}
