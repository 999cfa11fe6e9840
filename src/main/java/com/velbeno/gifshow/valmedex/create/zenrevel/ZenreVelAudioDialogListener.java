/*
 * Turns a permission event from the audio model into a visible dialog. The page registers an
 * instance as an event observer. On each event, invoke builds dialogClass reflectively around the
 * held model, binds it to the activity's lifecycle and shows it through ZenreVelDialog.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel;

import androidx.fragment.app.FragmentActivity;

import basedialog.KLingBaseDialog;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioComponentModel;

import dialog.ZenreVelDialog;
import dialog.ZenreVelDialogModel;

import event.ZenreVelPermissionEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Opens the audio dialog when a ZenreVelPermissionEvent with action 0 arrives. Other actions show
 * nothing.
 */
public final class ZenreVelAudioDialogListener implements Function1 {
    /**
     * Must have a public constructor taking exactly
     * ZenreVelAudioComponentModel.ZenreVelAudioModel. The lookup happens only when an action-0
     * event arrives, so a mismatch fails then, not when the listener is built.
     */
    public final Class dialogClass;
    public final ZenreVelDialogModel model;
    public final FragmentActivity activity;

    public ZenreVelAudioDialogListener(Class dialogClass, ZenreVelDialogModel model, FragmentActivity activity) {
        this.dialogClass = dialogClass;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            ZenreVelPermissionEvent it = (ZenreVelPermissionEvent) o;
            // A true result means a patch already handled the event, so the whole body is skipped,
            // including the onMethodExit call.
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ZenreVelAudioDialogListener.class, "1")) {
                if (it.getAction() == 0) {
                    // the dialog is created reflectively from its model, then bound and shown
                    KLingBaseDialog dialog = (KLingBaseDialog) dialogClass.getConstructor(ZenreVelAudioComponentModel.ZenreVelAudioModel.class).newInstance(model);
                    dialog.bindLifecycle(activity);
                    new ZenreVelDialog(activity, dialog).show();
                }
                PatchProxy.onMethodExit(ZenreVelAudioDialogListener.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Also catches the ClassCastException from a non-event argument and any
            // InvocationTargetException wrapping a failure inside the dialog constructor; each is
            // rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw; no value is ever returned.
        throw (T) thrown;
    }
}
