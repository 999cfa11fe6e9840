/*
 * Observer that applies the load-more model's bottom padding, in dp, to the component's root view.
 */
package valmedex.loadstate;

import androidx.lifecycle.Observer;

import util.DimensionUtils;

import com.kwai.robust.PatchProxy;

public final class PaddingObserver<T> implements Observer<Integer> {
    public final LoadMoreComponent component;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        Integer padding = num;
        if (!PatchProxy.applyVoidOneRefs(padding, this, PaddingObserver.class, "1")) {
            // The left, top and right padding are set to 0, replacing any padding the layout gave
            // the root. A value of 8 becomes dpToPx(context, 8) pixels at the bottom. A null value
            // throws when unboxed.
            this.component.getRootView().setPadding(0, 0, 0, DimensionUtils.dpToPx(this.component.context(), padding.intValue()));
        }
    }

    public PaddingObserver(LoadMoreComponent loadMoreComponent) {
        this.component = loadMoreComponent;
    }
}
