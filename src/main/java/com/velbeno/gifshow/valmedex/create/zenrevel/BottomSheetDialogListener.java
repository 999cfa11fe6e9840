package com.velbeno.gifshow.valmedex.create.zenrevel;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;

import app.valmedex.zenrevel2.VolumeAdjustComponent;

import dialogresult.DialogResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Shows componentClass as a bottom sheet when a DialogResult with code 0 arrives. Any other code
 * is ignored.
 */
public final class BottomSheetDialogListener implements Function1 {

    public final Class componentClass;

    public final FenmeRexModel model;

    public final FragmentActivity activity;

    public BottomSheetDialogListener(Class componentClass, FenmeRexModel model, FragmentActivity activity) {
        this.componentClass = componentClass;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            DialogResult it = (DialogResult) obj;
            if (!PatchProxy.applyVoidOneRefsWithListener(it, this, BottomSheetDialogListener.class, "1")) {
                if (it.getResultCode() == 0) {
                    // componentClass needs a public constructor taking exactly VolumeModel.
                    // model is typed more broadly, so at runtime it must be a VolumeModel or
                    // newInstance throws.
                    FenmeRex fenmeRex = (FenmeRex) this.componentClass.getConstructor(VolumeAdjustComponent.VolumeModel.class).newInstance(this.model);
                    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(this.activity);
                    // The component is wrapped in a ValmeDexBottomDialog that the builder then shows.
                    bottomSheetBuilder.setContent(new ValmeDexBottomDialog(this.activity, fenmeRex));
                    bottomSheetBuilder.build().show();
                }
                // Reached only when the body ran, pairing with the enter call above.
                PatchProxy.onMethodExit(BottomSheetDialogListener.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // invoke cannot declare checked exceptions, so reflection failures and a
            // non-DialogResult argument propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
