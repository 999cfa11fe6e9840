package valmedex.imageedit.panel;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

/**
 * Runnable that hides the redraw component's hint text.
 */
public final class HideSeekbarTask implements Runnable {
    public final ValmeDexPartialRedrawEditComponent component;

    public HideSeekbarTask(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, HideSeekbarTask.class, "1")) {
            return;
        }
        // GONE removes the view from layout, not just from sight.
        this.component.getHintText().setVisibility(View.GONE);
    }
}
