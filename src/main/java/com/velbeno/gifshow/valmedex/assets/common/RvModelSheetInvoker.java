/*
 * Opens the filter panel in a bottom sheet when the page's load view model posts a DialogResult
 * with code 0. invoke builds the component reflectively from componentClass with vm as the only
 * argument and wraps it in a ValmeDexBottomDialog. It makes that the content of a
 * BottomSheetBuilder sheet, which it builds and shows. No lifecycle owner is set on the component.
 * The same fields serve every result, so each accepted result gives a new sheet. buildPage
 * registers it with FilterPanelComponent against the activity lifecycle.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.fragment.app.FragmentActivity;

import app.valmedex.component.FenmeRex;
import app.filter2.RalviRiaFilterPageViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import dialogresult.DialogResult;

import app.valmedex.dialog.ValmeDexBottomDialog;

public final class RvModelSheetInvoker implements Function1 {
    public final Class componentClass;
    public final FenmeRexModel vm;
    public final FragmentActivity activity;

    public RvModelSheetInvoker(Class cls, FenmeRexModel fenmeRexModel, FragmentActivity activity) {
        this.componentClass = cls;
        this.vm = fenmeRexModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult zenreVelPermissionEvent = (DialogResult) o;
            // When PatchProxy returns true, the sheet and onMethodExit are skipped and Unit is
            // still returned.
            if (!PatchProxy.applyVoidOneRefsWithListener(zenreVelPermissionEvent, this, RvModelSheetInvoker.class, "1")) {
                Intrinsics.checkNotNullParameter(zenreVelPermissionEvent, "it");
                if (zenreVelPermissionEvent.getResultCode() == 0) {
                    // Requires a public constructor taking exactly RalviRiaFilterPageViewModel, and vm
                    // must be of that type. Otherwise newInstance or getConstructor throws.
                    FenmeRex componentContract = (FenmeRex) this.componentClass.getConstructor(RalviRiaFilterPageViewModel.class).newInstance(this.vm);
                    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(this.activity);
                    Intrinsics.checkNotNull(componentContract);
                    // Content is set before build(), so the built sheet holds the dialog.
                    bottomSheetBuilder.setContent(new ValmeDexBottomDialog(this.activity, componentContract));
                    bottomSheetBuilder.build().show();
                }
                PatchProxy.onMethodExit(RvModelSheetInvoker.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets checked reflection exceptions escape invoke unchanged. The generic cast is erased, and
     * the return type exists only so the call can follow throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
