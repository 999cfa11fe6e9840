/*
 * Writes loading progress into the item component's progress text view each time the loading view
 * reports a percentage.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexWorkLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingProgressListener implements ValmeDexWorkLoadingView.ProgressListener {
    public final ValmeDexImageVideoItemComponent component;

    public LoadingProgressListener(ValmeDexImageVideoItemComponent component) {
        this.component = component;
    }

    @Override
    public final void onProgress(int it) {
        // The patch hook receives the raw progress value. When it returns true, the text is left
        // as it was.
        if (!PatchProxy.applyVoidInt(LoadingProgressListener.class, "1", this, it)) {
            TextView progressText = this.component.loadingProgressText;
            if (progressText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingProgressText");
                progressText = null;
            }

            // The text is a string resource, a space, the value and "%...". A report of 42 ends in
            // " 42%...". The value is shown as given, with no clamping.
            progressText.setText(this.component.context().getResources().getString(2131847781) + " " + it + "%...");
        }

    }
}
