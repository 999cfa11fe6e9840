/*
 * Expands the info panel when its root is tapped while collapsed; the panel installs this listener
 * on the root only in the collapsed state.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class FoldIconClickListener implements View.OnClickListener {
    private final FoldableInfoComponent component;

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, FoldIconClickListener.class, "1")) {
            return;
        }
        // The tap expands the panel only while the fold icon is shown.
        if (component.mFoldIcon.getVisibility() == View.VISIBLE) {
            component.getViewModel().getLoading().setValue(true);
        }
    }

    public FoldIconClickListener(FoldableInfoComponent component) {
        super();
        this.component = component;
    }
}
