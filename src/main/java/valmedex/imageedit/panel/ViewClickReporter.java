/*
 * A shared click listener that hides the soft keyboard, passing the clicked view to
 * ValmeDexUtils.hideKeyboard.
 */
package valmedex.imageedit.panel;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.insets.ValmeDexUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickReporter implements View.OnClickListener {
    public static final ViewClickReporter instance = new ViewClickReporter();

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ViewClickReporter.class, "1")) {
            return;
        }
        ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
        // checkNotNull throws on a null view before hideKeyboard is reached.
        Intrinsics.checkNotNull(view);
        valmeDexUtils.hideKeyboard(view);
    }
}
