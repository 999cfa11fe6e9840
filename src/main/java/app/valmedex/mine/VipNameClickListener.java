/*
 * Handles taps on the card's root view. It opens the template page with no extra arguments and
 * then disables the root until MineVipComponent.onResume re-enables it.
 */
package app.valmedex.mine;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

public final class VipNameClickListener implements View.OnClickListener {
    public final MineVipComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, VipNameClickListener.class, "1")) {
            return;
        }
        ValmeDexPageJumper.INSTANCE.openTemplate(this.owner.context(), null, null, null, null);
        // Blocks repeat taps from opening the page twice before the user comes back.
        this.owner.getRootView().setEnabled(false);
    }

    public VipNameClickListener(MineVipComponent mineVipComponent) {
        this.owner = mineVipComponent;
    }
}
