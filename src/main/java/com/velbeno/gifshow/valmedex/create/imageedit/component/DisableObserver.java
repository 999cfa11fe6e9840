/*
 * Toggles the vDisable view of ValmeDexImageEditSubmitComponent from a Boolean LiveData.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class DisableObserver<T> implements Observer {
    public final ValmeDexImageEditSubmitComponent this$0;

    public DisableObserver(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.this$0 = valmeDexImageEditSubmitComponent;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(bool, this, DisableObserver.class, "1")) {
            return;
        }
        // Stays null unless vDisable is set; when it is not, the throw call exits before the
        // assignment.
        View view = null;
        // True makes vDisable GONE and false makes it VISIBLE; in either branch an unbound
        // vDisable throws before any view is touched, and a null value fails at booleanValue.
        if (bool.booleanValue()) {
            View view2 = this.this$0.vDisable;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vDisable");
            } else {
                view = view2;
            }
            view.setVisibility(View.GONE);
            return;
        }
        View view3 = this.this$0.vDisable;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vDisable");
        } else {
            view = view3;
        }
        view.setVisibility(View.VISIBLE);
    }
}
