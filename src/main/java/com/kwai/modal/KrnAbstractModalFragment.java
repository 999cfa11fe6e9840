/*
 * Base Fragment for a modal, configured through setters for its content view, animation type,
 * hardware acceleration and transparency, plus a close-request listener; subclasses decide how
 * each setting shapes the view.
 */
package com.kwai.modal;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.react.views.modal.ReactModalHostView;

public abstract class KrnAbstractModalFragment extends Fragment {
    /**
     * Public and assigned from outside this class; getModalHost returns null until it is set.
     */
    public ReactModalHostView modalHost;

    /** Told when the modal asks to close (e.g. on back); set by the modal's host. */
    private ReactModalHostView.OnRequestCloseListener onRequestCloseListener;

    public ReactModalHostView getModalHost() {
        return this.modalHost;
    }

    public ReactModalHostView.OnRequestCloseListener getOnRequestCloseListener() {
        return onRequestCloseListener;
    }

    public void setOnRequestCloseListener(ReactModalHostView.OnRequestCloseListener listener) {
        this.onRequestCloseListener = listener;
    }

    /**
     * Takes the animation name as a raw string; subclasses choose which names to act on.
     */
    public abstract void setAnimationType(String animationType);

    public abstract void setChildView(View childView);

    public abstract void setHardwareAccelerated(boolean hardwareAccelerated);

    public abstract void setTransparent(boolean transparent);
}
