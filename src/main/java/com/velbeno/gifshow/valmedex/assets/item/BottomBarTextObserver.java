/*
 * Sets the bottom bar's icon and label from a Boolean, using one fixed drawable and string
 * resource pair for TRUE and another for FALSE.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class BottomBarTextObserver<T> implements Observer {
    public final RalviRiaManagerBottomBar bar;

    public BottomBarTextObserver(RalviRiaManagerBottomBar ralviRiaManagerBottomBar) {
        this.bar = ralviRiaManagerBottomBar;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, BottomBarTextObserver.class, "1")) {
            return;
        }
        // Both views change in each branch, so after every update the icon and text come from the
        // same pair.
        if (bool.booleanValue()) {
            this.bar.getIconView().setImageResource(2131232393);
            this.bar.getTextView().setText(this.bar.getString(2131824710));
        } else {
            this.bar.getIconView().setImageResource(2131232338);
            this.bar.getTextView().setText(this.bar.getString(2131831265));
        }
    }
}
