/*
 * Looks up the work loading view of the detail feed item by id in the given component on each
 * invoke, and casts it to its own view type for lazy holders.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.view.ValmeDexWorkLoadingView;

import kotlin.jvm.functions.Function0;

public final class WorkLoadingViewLazy implements Function0<ValmeDexWorkLoadingView> {
    private final DetailPageFeedItemComponent component;

    @Override
    public final ValmeDexWorkLoadingView invoke() {
        return (ValmeDexWorkLoadingView) this.component.findViewById(R.id.valmedex_work_loading_view);
    }

    public WorkLoadingViewLazy(DetailPageFeedItemComponent component) {
        super();
        this.component = component;
    }
}
