/*
 * Toggles the expanded state of ValmeDexUserInfoComponent's intro view on each tap, unless
 * PatchProxy reports the tap as already handled.
 */
package app.valmedex.mine;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;

public final class IntroExpandClickListener implements View.OnClickListener {

    public final ValmeDexUserInfoComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, IntroExpandClickListener.class, "1")) {
            return;
        }
        owner.userIntroView.toggleExpanded();
    }

    public IntroExpandClickListener(ValmeDexUserInfoComponent owner) {
        this.owner = owner;
    }
}
