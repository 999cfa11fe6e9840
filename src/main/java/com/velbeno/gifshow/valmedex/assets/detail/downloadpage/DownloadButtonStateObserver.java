/*
 * Mirrors an observed Boolean onto the presenter's download TextView. Only an exact TRUE enables
 * the button and gives it the normal capsule background. Any other value disables it and gives it
 * the disabled capsule background.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadButtonStateObserver<T> implements Observer {
    /**
     * The component whose mTvDownload view is read on each change. That view must be set before
     * the first value arrives, or every access below throws UninitializedPropertyAccessException.
     */
    public final ValmeDexDownloadTemplateBtnComponent presenter;

    public DownloadButtonStateObserver(ValmeDexDownloadTemplateBtnComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean isEnabled = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(isEnabled, this, DownloadButtonStateObserver.class, "1")) return;

        // A null value counts as false, so a missing state leaves the button disabled.
        boolean enabled = Intrinsics.areEqual(isEnabled, Boolean.TRUE);

        TextView downloadButton;
        if (presenter.mTvDownload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvDownload");
            downloadButton = null;
        } else {
            downloadButton = presenter.mTvDownload;
        }
        downloadButton.setEnabled(enabled);

        // The background follows the same flag, so the look always matches whether the button can
        // be clicked.
        if (enabled) {
            TextView enabledButton = presenter.mTvDownload;
            if (enabledButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvDownload");
            }
            enabledButton.setBackground(presenter.getDrawableRes(R.drawable.login_capsule_button));
        } else {
            TextView disabledButton = presenter.mTvDownload;
            if (disabledButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvDownload");
            }
            disabledButton.setBackground(presenter.getDrawableRes(R.drawable.login_capsule_button_disable));
        }
    }
}
