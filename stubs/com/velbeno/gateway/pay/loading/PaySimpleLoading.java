package com.velbeno.gateway.pay.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.KwaiDialogFragment;

/**
 * Stand-in for the pay gateway SDK's plain loading dialog, which no registry serves: a spinner.
 */
public class PaySimpleLoading extends KwaiDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }
}
