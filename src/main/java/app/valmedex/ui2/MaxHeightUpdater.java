/*
 * Sets the info panel scroll view's maximum height to its current measured height unless
 * PatchProxy reports that it handled the call; ScrollHeightInitializer posts this after the expand
 * animation.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;

public final class MaxHeightUpdater implements Runnable {
    private final FoldableInfoComponent component;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, MaxHeightUpdater.class, "1")) {
            return;
        }
        FoldableInfoComponent foldableComponent = this.component;
        foldableComponent.mMaxHeightScrollView.setMaxHeight(foldableComponent.mMaxHeightScrollView.getMeasuredHeight());
    }

    public MaxHeightUpdater(FoldableInfoComponent component) {
        super();
        this.component = component;
    }
}
