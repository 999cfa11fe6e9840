package com.velbeno.gifshow.valmedex.create.zenrevel;

import androidx.fragment.app.FragmentActivity;

import basedialog.KLingBaseDialog;

import com.kwai.robust.PatchProxy;

import dialog.ZenreVelDialog;
import dialog.ZenreVelDialogModel;

import event.ZenreVelPermissionEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import lipsyncpanel.ZenreVelPanelDialog;

/**
 * Opens the lip-sync panel dialog when a ZenreVelPermissionEvent with action 0 arrives. Other
 * actions show nothing.
 */
public final class ZenreVelModelDialogListener implements Function1 {
    public final Class dialogClass;
    public final ZenreVelDialogModel model;
    public final FragmentActivity activity;

    public ZenreVelModelDialogListener(Class dialogClass, ZenreVelDialogModel model, FragmentActivity activity) {
        this.dialogClass = dialogClass;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            ZenreVelPermissionEvent it = (ZenreVelPermissionEvent) o;
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ZenreVelModelDialogListener.class, "1")) {
                // dialogClass needs a public constructor taking exactly
                // ZenreVelPanelDialog.ZenreVelModel, and model must be of that type at runtime.
                // Otherwise reflection throws.
                if (it.getAction() == 0) {
                    // the dialog is created reflectively from its model, then bound and shown
                    KLingBaseDialog dialog = (KLingBaseDialog) dialogClass.getConstructor(ZenreVelPanelDialog.ZenreVelModel.class).newInstance(model);
                    dialog.bindLifecycle(activity);
                    new ZenreVelDialog(activity, dialog).show();
                }
                PatchProxy.onMethodExit(ZenreVelModelDialogListener.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
