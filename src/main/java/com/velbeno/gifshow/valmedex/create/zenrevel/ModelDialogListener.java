/*
 * Reacts to a DialogResult passed in as a Kotlin Function1 argument: on result code 0 it
 * reflectively creates a FenmeRex from componentClass with state as the sole constructor argument,
 * attaches the activity as lifecycle owner and shows the component in a compat dialog. Fields are
 * final and set only by the constructor. Errors from the cast, reflection or dialog calls
 * propagate unchanged through sneakyThrow.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexCompatDialog;
import app.valmedex.dialog.ValmeDexDialogState;
import app.valmedex.zenrevel2.ZenreVelAudioMediaSourceDialog;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Shows componentClass in a ValmeDexCompatDialog when a DialogResult with code 0 arrives. Any other
 * code is ignored.
 */
public final class ModelDialogListener implements Function1 {

    public final Class componentClass;

    public final ValmeDexDialogState state;

    public final FragmentActivity activity;

    public ModelDialogListener(Class componentClass, ValmeDexDialogState state, FragmentActivity activity) {
        this.componentClass = componentClass;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            DialogResult it = (DialogResult) obj;
            // If PatchProxy reports true, nothing below runs, including onMethodExit; invoke just
            // returns Unit.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ModelDialogListener.class, "1")) {
                if (it.getResultCode() == 0) {
                    // componentClass needs a public constructor taking exactly
                    // ZenreVelAudioDialogModel, and state must be one. Otherwise reflection throws.
                    FenmeRex fenmeRex = (FenmeRex) this.componentClass.getConstructor(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class).newInstance(this.state);
                    // The activity is both the component's lifecycle owner here and the dialog's
                    // context on the next line.
                    fenmeRex.setLifecycleOwner(this.activity);
                    new ValmeDexCompatDialog(this.activity, fenmeRex).show();
                }
                PatchProxy.onMethodExit(ModelDialogListener.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the caught throwable is thrown as it is, never
        // wrapped.
        throw (T) thrown;
    }
}
