package valmedex.imageedit.panel;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

/**
 * Runnable that hides the erase component's hint text.
 */
public final class HideEraseToolbarTask implements Runnable {
    public final ValmeDexErasePaintEditComponent component;

    public HideEraseToolbarTask(ValmeDexErasePaintEditComponent valmeDexErasePaintEditComponent) {
        this.component = valmeDexErasePaintEditComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, HideEraseToolbarTask.class, "1")) {
            return;
        }
        // GONE rather than INVISIBLE, so the hint also stops taking layout space.
        this.component.getHintView().setVisibility(View.GONE);
    }
}
