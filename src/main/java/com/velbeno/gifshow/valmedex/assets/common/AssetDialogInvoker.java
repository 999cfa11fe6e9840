/*
 * Shows a BatchDownloadingComponent dialog for the page's card view model. invoke casts the posted
 * DialogResult, builds the component reflectively from componentClass with vm as its one argument,
 * sets the activity as lifecycle owner and shows it in a ValmeDexCompatDialog. Each accepted
 * result creates a new component and dialog from the same fields. buildPage in
 * RalviRiaOfCommonPage wires this to getCardViewModel under the activity lifecycle.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.fragment.app.FragmentActivity;

import app.valmedex.component.FenmeRex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import dialogresult.DialogResult;

import app.valmedex.dialog.ValmeDexDialogState;
import app.valmedex.dialog.ValmeDexCompatDialog;

/**
 * Shows the title component in a ValmeDexCompatDialog when the event status is 0. Other statuses are
 * ignored.
 */
public final class AssetDialogInvoker implements Function1 {
    public final Class componentClass;
    public final ValmeDexDialogState vm;
    public final FragmentActivity activity;

    public AssetDialogInvoker(Class cls, ValmeDexDialogState model, FragmentActivity activity) {
        this.componentClass = cls;
        this.vm = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult zenreVelPermissionEvent = (DialogResult) o;
            // A true PatchProxy return skips everything below, including onMethodExit; Unit is
            // returned either way.
            if (!PatchProxy.applyVoidOneRefsWithListener(zenreVelPermissionEvent, this, AssetDialogInvoker.class, "1")) {
                Intrinsics.checkNotNullParameter(zenreVelPermissionEvent, "it");
                if (zenreVelPermissionEvent.getResultCode() == 0) {
                    // Requires a public constructor taking exactly BatchDownloadingModel, and vm
                    // must be of that type.
                    FenmeRex componentContract = (FenmeRex) this.componentClass.getConstructor(BatchDownloadingComponent.BatchDownloadingModel.class).newInstance(this.vm);
                    // Ownership is assigned before the component is handed to the dialog.
                    componentContract.setLifecycleOwner(this.activity);
                    Intrinsics.checkNotNull(componentContract);
                    new ValmeDexCompatDialog(this.activity, componentContract).show();
                }
                PatchProxy.onMethodExit(AssetDialogInvoker.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sneaky rethrow: the erased cast to T lets checked exceptions from getConstructor or
     * newInstance leave invoke as they are. The declared RuntimeException is only there so the
     * call can sit after throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
