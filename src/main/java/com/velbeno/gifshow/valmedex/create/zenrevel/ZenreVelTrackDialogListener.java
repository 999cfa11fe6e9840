package com.velbeno.gifshow.valmedex.create.zenrevel;

import androidx.fragment.app.FragmentActivity;

import basedialog.KLingBaseDialog;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import dialog.ZenreVelTrackDialog;

import event.ZenreVelPermissionEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import lipsyncpanel.ZenreVelTrackModel;

/**
 * Opens the track dialog when a ZenreVelPermissionEvent with action 0 arrives. Unlike the other
 * listeners, it shows the dialog inside a bottom sheet built on the activity.
 */
public final class ZenreVelTrackDialogListener implements Function1 {
    public final Class dialogClass;
    public final FenmeRexModel model;
    public final FragmentActivity activity;

    public ZenreVelTrackDialogListener(Class dialogClass, FenmeRexModel model, FragmentActivity activity) {
        this.dialogClass = dialogClass;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            ZenreVelPermissionEvent it = (ZenreVelPermissionEvent) o;
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, ZenreVelTrackDialogListener.class, "1")) {
                if (it.getAction() == 0) {
                    // the dialog is created reflectively from its model and shown as a bottom sheet
                    KLingBaseDialog dialog = (KLingBaseDialog) dialogClass.getConstructor(ZenreVelTrackModel.ZenreVelTrackDataModel.class).newInstance(model);
                    BottomSheetBuilder builder = new BottomSheetBuilder(activity);
                    builder.setContent(new ZenreVelTrackDialog(activity, dialog));
                    builder.build().show();
                }
                PatchProxy.onMethodExit(ZenreVelTrackDialogListener.class, "1");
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
