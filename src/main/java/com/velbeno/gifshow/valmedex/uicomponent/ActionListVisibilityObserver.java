/*
 * Observer for a Boolean LiveData that hides the component's mActionListView when the value is
 * true and shows it when false.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class ActionListVisibilityObserver<T> implements Observer<T> {
    public final ValmeDexPageTitle component;

    public ActionListVisibilityObserver(ValmeDexPageTitle actionListComponent) {
        this.component = actionListComponent;
    }

    @Override
    public void onChanged(T o) {
        Boolean bool = (Boolean) o;
        // When PatchProxy reports it handled the call, the view is left untouched.
        if (PatchProxy.applyVoidOneRefs(bool, this, ActionListVisibilityObserver.class, "1")) {
            return;
        }
        LinearLayout linearLayout = this.component.mActionListView;
        if (linearLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActionListView");
            linearLayout = null;
        }
        // A null value passes the cast but throws on booleanValue(). GONE, unlike INVISIBLE, gives
        // up the list's layout space.
        linearLayout.setVisibility(bool.booleanValue() ? View.GONE : View.VISIBLE);
    }
}
