package app.filter2;

import android.view.View;

import com.kwai.robust.PatchProxy;

/**
 * This confirms the panel by handing the current selection to buildSelectTaskType, which also
 * hides the panel.
 */
public final class OkClickListener implements View.OnClickListener {
    public final FilterPanelComponent component;

    public OkClickListener(FilterPanelComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OkClickListener.class, "1")) {
            return;
        }
        ((RalviRiaFilterPageViewModel) this.component.getViewModel()).buildSelectTaskType();
    }
}
