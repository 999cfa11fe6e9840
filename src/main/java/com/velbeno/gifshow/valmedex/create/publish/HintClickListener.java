package com.velbeno.gifshow.valmedex.create.publish;

import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import app.export.ExportOptions;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the history works list with new default ExportOptions; does nothing when the fragment has
 * no activity.
 */
public final class HintClickListener implements View.OnClickListener {
    public final ValmeDexPublishFragment fragment;

    public HintClickListener(ValmeDexPublishFragment publishFragment) {
        this.fragment = publishFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ValmeDexPageJumper.INSTANCE.openHistoryWorks(activity, new ExportOptions());
        }
    }
}
