/*
 * Consumer passed to OptionalUtils.ifNonNull that installs a DialogKeyListener, bound to the
 * owning DialogContainerFragment, on the dialog it receives.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;

import listeners.DialogKeyListener;

import app.exception.OptionalUtils;

import java.util.Objects;

public final class DialogKeyListenerApplier implements OptionalUtils.Consumer
{
    public final DialogContainerFragment dialogFragment;
    
    public DialogKeyListenerApplier(final DialogContainerFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
    
    @Override
    public final void apply(final Object o) {
        final DialogContainerFragment dialogFragment = this.dialogFragment;
        final Dialog dialog = (Dialog)o;
        final int flags = DialogContainerFragment.DEFAULT_FLAGS;
        // Throws NullPointerException when the applier was built without a fragment, before any
        // listener is set.
        Objects.requireNonNull(dialogFragment);
        dialog.setOnKeyListener(new DialogKeyListener(dialogFragment));
    }
}
