/*
 * Supplies the delete-history view of a SearchHistoryComponent. invoke asks the patch proxy first.
 * If the proxy returns the PatchProxyResult class as its marker, invoke looks the view up by the
 * delete_history id and records the method exit.
 */
package searchhistory;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.search.history.SearchHistoryComponent;

import kotlin.jvm.functions.Function0;

public final class DeleteButtonGetter implements Function0 {
    public final SearchHistoryComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, SearchHistoryComponent.class, "6");
        View view;
        // Any other object the proxy returns is cast to View and used in place of the lookup.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            view = (View) applyOneRefsWithListener;
        } else {
            view = component.findViewById(com.kwai.valmedex.R.id.delete_history);
            // Only the lookup branch records the exit; it is not recorded when the proxy supplied
            // the view.
            PatchProxy.onMethodExit(SearchHistoryComponent.class, "6");
        }
        return view;
    }

    public DeleteButtonGetter(SearchHistoryComponent operableComponent) {
        this.component = operableComponent;
    }
}
