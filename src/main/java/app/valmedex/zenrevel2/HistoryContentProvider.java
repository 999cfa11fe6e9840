/*
 * Function0 returning the owner dub page's rv_history_content RecyclerView; the hook keyed "16"
 * may supply the object, and otherwise findViewById on the owner finds it and the exit is then
 * reported.
 */
package app.valmedex.zenrevel2;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class HistoryContentProvider implements kotlin.jvm.functions.Function0 {
    public final ZenreVelDubPageComponent owner;

    public HistoryContentProvider(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on ZenreVelDubPageComponent with "16". A result other than the sentinel is returned
        // instead of the findViewById lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelDubPageComponent.class, "16");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (RecyclerView) applyOneRefsWithListener;
        }
        // The cast needs a RecyclerView under this id; any other view type throws
        // ClassCastException.
        RecyclerView result = (RecyclerView) this.owner.findViewById(R.id.rv_history_content);
        PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "16");
        return result;
    }
}
