/*
 * Passes clicks to the wrapped user info component, which records a creator application click.
 */
package app.valmedex.mine;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;

public final class ItemClickListener implements View.OnClickListener {
    public final ValmeDexUserInfoComponent item;

    public ItemClickListener(ValmeDexUserInfoComponent component) {
        this.item = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ItemClickListener.class, "1")) {
            return;
        }
        this.item.trackCreatorApplicationClick();
    }
}
