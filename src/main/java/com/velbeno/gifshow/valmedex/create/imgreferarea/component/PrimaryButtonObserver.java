/*
 * Mirrors a Boolean observable onto the primary button's enabled state and opacity.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class PrimaryButtonObserver<T> implements Observer {

    public final ReferImageAreaComponent owner;

    public PrimaryButtonObserver(ReferImageAreaComponent referImageAreaComponent) {
        this.owner = referImageAreaComponent;
    }

    @Override
    public void onChanged(Object t) {
        Boolean bool = (Boolean) t;
        if (PatchProxy.applyVoidOneRefs(bool, this, PrimaryButtonObserver.class, "1")) {
            return;
        }
        this.owner.getPrimaryButton().setEnabled(bool.booleanValue());
        // true gives an enabled button at full opacity; false disables the button and dims it to
        // 0.5. The click handler checks the same value again before dispatching.
        this.owner.getPrimaryButton().setAlpha(bool.booleanValue() ? 1.0f : 0.5f);
    }
}
