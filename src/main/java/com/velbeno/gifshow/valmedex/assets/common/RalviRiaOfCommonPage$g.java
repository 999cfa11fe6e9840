/*
 * On result code 0, looks up a BatchDownloadingComponent.BatchDownloadingModel constructor on the
 * stored component class and builds the component from the stored dialog model. It sets the
 * activity as the component's lifecycle owner and shows it in a ValmeDexCompatDialog. Other codes
 * show nothing, throwables propagate unwrapped through rethrow$, and Unit is returned when the
 * call completes.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexCompatDialog;
import app.valmedex.dialog.ValmeDexDialogModel;
import dialogresult.DialogResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Opens the batch downloading component in a compat dialog when its model asks for it. */
public final class RalviRiaOfCommonPage$g implements Function1 {
    public final Class val$b;
    public final ValmeDexDialogModel val$c;
    public final FragmentActivity val$d;

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult result = (DialogResult) o;
            if (!PatchProxy.applyVoidOneRefsWithListener(result, this, RalviRiaOfCommonPage$g.class, "1")) {
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == 0) {
                    // Throws NoSuchMethodException if the class has no public constructor of that
                    // type, or IllegalArgumentException if val$c is not a BatchDownloadingModel;
                    // both leave invoke through the catch below.
                    FenmeRex component = (FenmeRex) val$b.getConstructor(BatchDownloadingComponent.BatchDownloadingModel.class)
                            .newInstance(val$c);
                    // Set on every new instance, since each request constructs a fresh component.
                    component.setLifecycleOwner(val$d);
                    FragmentActivity activity = val$d;
                    Intrinsics.checkNotNull(component);
                    new ValmeDexCompatDialog(activity, component).show();
                }
                PatchProxy.onMethodExit(RalviRiaOfCommonPage$g.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public RalviRiaOfCommonPage$g(Class componentClass, ValmeDexDialogModel model, FragmentActivity activity) {
        val$b = componentClass;
        val$c = model;
        val$d = activity;
    }

    // Rethrows checked reflection exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
