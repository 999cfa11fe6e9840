/*
 * Lets a modal dialog take the back key. While it exists it is registered as a back-pressable with
 * a GifshowActivity host and unregistered on destroy. A back press is forwarded to the
 * request-close listener instead of closing anything itself.
 */
package com.kwai.framework.krn.bridges.viewmanager.modal;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import backpress.BackPressable;

import com.google.common.base.Preconditions;

import com.kwai.modal.ModalFragment;
import com.velbeno.gifshow.activity.GifshowActivity;

public class KwaiKrnModalFragment extends ModalFragment implements BackPressable {

    @Override
    public boolean onBackPressed() {
        // Throws NullPointerException with this message when no close listener is set; returning
        // true marks the back press as consumed.
        Preconditions.checkNotNull(getOnRequestCloseListener(), "setOnRequestCloseListener must be called by the manager");
        getOnRequestCloseListener().onRequestClose(null);
        return true;
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).removeBackPressable(this);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof GifshowActivity) {
            ((GifshowActivity) activity).addBackPressable(this);
        }
    }
}
