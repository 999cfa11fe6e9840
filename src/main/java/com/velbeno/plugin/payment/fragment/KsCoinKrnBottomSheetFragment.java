/*
 * Hosts a KRN page in a floating bottom sheet. Once the view exists, it reads a FloatingConfig
 * from the arguments, builds a KwaiRnFragment from its params and places it in rn_container,
 * wiring in the state view provider and a KrnLoadErrorListener. Setup failures go through
 * dismissWithError, and the Callback hears of errors and of every dismissal.
 */
package com.velbeno.plugin.payment.fragment;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.kling.R;

import app.krn.container.FloatingConfig;
import krnerror.KrnLoadErrorListener;
import krnview.StateViewProvider;

public class KsCoinKrnBottomSheetFragment extends KrnFloatingFragment {

    /**
     * Optional listener. When set, setup errors are handed to it instead of closing the sheet, and
     * each dismissal is reported to it.
     */
    public Callback callback = null;

    /**
     * Suppresses the loading view and lets the error view show. Both view getters return the
     * provider's own view unchanged.
     */
    public final StateViewProvider krnListener = new StateViewProvider() {
        @Override
        public boolean showLoadingView() {
            return false;
        }

        @Override
        public View getLoadingView(@androidx.annotation.NonNull ViewGroup viewGroup, View providerView) {
            return providerView;
        }

        @Override
        public View getErrorView(@androidx.annotation.NonNull ViewGroup viewGroup, View providerView) {
            return providerView;
        }

        @Override
        public boolean showErrorView() {
            return true;
        }
    };

    /**
     * With a callback, reports an empty message and leaves the sheet open for the callback to
     * close. Without one, the dialog is dismissed even if state was already saved.
     */
    public final void dismissWithError() {
        if (callback != null) {
            callback.onError("");
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, or without a FloatingConfig under krnFloatingConfig, no page is
        // mounted.
        if (getArguments() == null) {
            dismissWithError();
            return;
        }

        FloatingConfig KRNFloatingConfig = getArguments().getParcelable("krnFloatingConfig");
        if (KRNFloatingConfig == null) {
            dismissWithError();
            return;
        }

        // Marks the launch options with this container's name before the page is created from the
        // same params.
        KRNFloatingConfig.getParams().getLaunchOptions().putString("containerSource", "KsCoinKrnBottomSheetFragment");
        KwaiRnFragment krnFragment = KwaiRnFragment.create(KRNFloatingConfig.getParams());
        // Binds the page to this dialog's window and makes this fragment its close handler, so the
        // page can close the sheet.
        krnFragment.setAttachedWindow(getDialog().getWindow());
        krnFragment.setCloseHandler(this);
        krnFragment.setStateView(krnListener);
        krnFragment.setPageListener(new KrnLoadErrorListener(this));
        // Host the RN page inside the bottom sheet container
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rn_container, krnFragment);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after state
        // is saved, at the cost of the transaction possibly not surviving a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on each dismissal, including one started by dismissWithError.
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public interface Callback {
        void onDismiss();
        void onError(String error);
    }
}
