/*
 * Opens the download-info component in a bottom sheet when the detail model posts a DialogResult
 * with result code 0. invoke builds the component by reflection from componentClass with vm, wraps
 * it in a ValmeDexBottomDialog and makes that the content of a sheet from BottomSheetBuilder, then
 * builds and shows the sheet. Unlike the two dialog invokers, it sets no lifecycle owner on the
 * component. Fields are fixed at construction, so every accepted result shows a new sheet.
 * buildPage in RalviRiaOfCommonPage registers it for getDetailComponent.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.fragment.app.FragmentActivity;

import app.valmedex.component.FenmeRex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import dialogresult.DialogResult;

import app.valmedex.dialog.ValmeDexBottomDialog;

public final class DetailSheetInvoker implements Function1 {
    public final Class componentClass;
    public final FenmeRexModel vm;
    public final FragmentActivity activity;

    public DetailSheetInvoker(Class cls, FenmeRexModel fenmeRexModel, FragmentActivity activity) {
        this.componentClass = cls;
        this.vm = fenmeRexModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult zenreVelPermissionEvent = (DialogResult) o;
            // If PatchProxy returns true, neither the sheet nor onMethodExit runs, but Unit is
            // still returned.
            if (!PatchProxy.applyVoidOneRefsWithListener(zenreVelPermissionEvent, this, DetailSheetInvoker.class, "1")) {
                Intrinsics.checkNotNullParameter(zenreVelPermissionEvent, "it");
                if (zenreVelPermissionEvent.getResultCode() == 0) {
                    // componentClass needs a public constructor taking exactly
                    // ValmeDexDownloadInfoComponent.ViewModel2, and vm must be of that type. Otherwise reflection
                    // throws.
                    FenmeRex componentContract = (FenmeRex) this.componentClass.getConstructor(ValmeDexDownloadInfoComponent.ViewModel2.class).newInstance(this.vm);
                    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(this.activity);
                    Intrinsics.checkNotNull(componentContract);
                    // setContent comes before build(), so the built sheet carries the dialog.
                    bottomSheetBuilder.setContent(new ValmeDexBottomDialog(this.activity, componentContract));
                    bottomSheetBuilder.build().show();
                }
                PatchProxy.onMethodExit(DetailSheetInvoker.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows reflection and other checked exceptions unwrapped; the erased generic cast keeps
     * the compiler from requiring a throws clause on invoke.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
