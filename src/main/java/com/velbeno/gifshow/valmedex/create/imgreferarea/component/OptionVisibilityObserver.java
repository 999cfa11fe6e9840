/*
 * Shows or hides the two option containers of ReferImageAreaComponent together, following a
 * Boolean observable of its view model.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class OptionVisibilityObserver<T> implements Observer {

    public final ReferImageAreaComponent owner;

    public OptionVisibilityObserver(ReferImageAreaComponent referImageAreaComponent) {
        this.owner = referImageAreaComponent;
    }

    @Override
    public void onChanged(Object t) {
        Boolean bool = (Boolean) t;
        if (PatchProxy.applyVoidOneRefs(bool, this, OptionVisibilityObserver.class, "1")) {
            return;
        }
        // GONE rather than INVISIBLE, so hidden options free their layout space; both containers
        // always share one state.
        this.owner.getOptionAView().setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        this.owner.getOptionBView().setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
