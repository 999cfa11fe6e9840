/*
 * Supplies the keyword-history view of a SearchHistoryComponent. A non-marker result from the
 * patch proxy is used directly. Otherwise the view is found by the keyword_history id, and the
 * exit is recorded on that branch only.
 */
package searchhistory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.search.history.SearchHistoryComponent;
import com.velbeno.gifshow.valmedex.search.history.SearchKeywordView;

import kotlin.jvm.functions.Function0;

public final class KeywordViewGetter implements Function0 {
    public final SearchHistoryComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, SearchHistoryComponent.class, "5");
        SearchKeywordView view;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            // Both branches cast to SearchKeywordView, so a proxy result or view of another class
            // throws ClassCastException.
            view = (SearchKeywordView) applyOneRefsWithListener;
        } else {
            view = (SearchKeywordView) component.findViewById(com.kwai.valmedex.R.id.keyword_history);
            PatchProxy.onMethodExit(SearchHistoryComponent.class, "5");
        }
        return view;
    }

    public KeywordViewGetter(SearchHistoryComponent operableComponent) {
        this.component = operableComponent;
    }
}
