/*
 * One shared, stateless focus listener that dismisses the soft keyboard through ValmeDexUtils for
 * whichever view it is attached to.
 */
package valmedex.publish2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.insets.ValmeDexUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FocusLossListener implements View.OnFocusChangeListener {
    public static final FocusLossListener instance = new FocusLossListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (PatchProxy.applyVoidObjectBoolean(FocusLossListener.class, "1", this, view, z)) {
            return;
        }
        // Hide the keyboard once the view loses focus
        if (!z) {
            ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
            // A null view fails here with an exception before hideKeyboard is called; gaining
            // focus does nothing at all.
            Intrinsics.checkNotNull(view);
            valmeDexUtils.hideKeyboard(view);
        }
    }
}
