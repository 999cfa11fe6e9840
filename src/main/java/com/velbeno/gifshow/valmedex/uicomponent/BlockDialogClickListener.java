/*
 * Opens the block dialog when the person title view is clicked, and hands it the title model as
 * the click callback. One patch hook can replace the whole click, and a second hook can supply the
 * dialog instance in place of a new one.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.BlockShowDialog;

import java.util.Objects;

import valmedex.audio.progress.ClickAction;

public final class BlockDialogClickListener implements View.OnClickListener {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel blockListener;

    public BlockDialogClickListener(PersonTitleComponent component, PersonTitleComponent.PersonTitleModel blockListener) {
        this.component = component;
        this.blockListener = blockListener;
    }

    @Override
    public final void onClick(View it) {
        // A true result means a patch handled the click, so no dialog is built or shown.
        if (PatchProxy.applyVoidOneRefs(it, this, BlockDialogClickListener.class, "1")) {
            return;
        }
        // With no attached activity, or no fragment manager, the click does nothing.
        FragmentActivity activity = component.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                PersonTitleComponent.PersonTitleModel listener = this.blockListener;
                BlockShowDialog.Companion companion = BlockShowDialog.Companion;
                Objects.requireNonNull(companion);
                Object result = PatchProxy.apply(companion, BlockShowDialog.Companion.class, "1");
                BlockShowDialog dialog;
                // PatchProxyResult.class is the marker for "no patch". Any other result is cast
                // and used as the dialog to show.
                if (result != PatchProxyResult.class) {
                    dialog = (BlockShowDialog) result;
                } else {
                    dialog = new BlockShowDialog();
                }
                // The title model reaches the dialog only through this ClickAction callback, which
                // is set before show is called.
                dialog.callback = new ClickAction(listener);
                // "show_block" is the fragment tag under which the dialog is added to the manager.
                dialog.show(fragmentManager, "show_block");
            }
        }
    }
}
