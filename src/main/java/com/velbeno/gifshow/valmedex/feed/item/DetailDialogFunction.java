/*
 * Handles one DialogResult as a Kotlin Function1. For result code 0 it builds an instance of the
 * stored component class reflectively from the stored model and shows it in a bottom sheet on the
 * stored activity; other codes change nothing. ValmeDexFeedRightComponent.setupViews registers it
 * on the download model, tied to the activity lifecycle, with ValmeDexDownloadInfoComponent as the
 * class.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;
import dialogresult.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the given component in a bottom sheet when a dialog result with code 0 arrives.
 */
public final class DetailDialogFunction implements Function1 {
    public final Class componentClass;
    public final FenmeRexModel model;
    public final FragmentActivity activity;

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult result = (DialogResult) o;
            // When applyVoidOneRefsWithListener returns true, the sheet is skipped and so is
            // onMethodExit, but Unit is still returned.
            if (!PatchProxy.applyVoidOneRefsWithListener(result, this, DetailDialogFunction.class, "1")) {
                // Any other result code leaves the UI unchanged, yet onMethodExit still runs.
                if (result.getResultCode() == 0) {
                    // componentClass must have a public constructor taking exactly
                    // ValmeDexDownloadInfoComponent.ViewModel2, and model must be one at runtime.
                    // Otherwise reflection throws.
                    FenmeRex component = (FenmeRex) componentClass
                            .getConstructor(ValmeDexDownloadInfoComponent.ViewModel2.class)
                            .newInstance(model);
                    FragmentActivity hostActivity = activity;
                    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(hostActivity);
                    FragmentActivity dialogActivity = activity;
                    bottomSheetBuilder.setContent(new ValmeDexBottomDialog(dialogActivity, component));
                    bottomSheetBuilder.build().show();
                }
                PatchProxy.onMethodExit(DetailDialogFunction.class, "1");
            }
            // Unit.INSTANCE is returned on every path that does not throw, as a Unit-returning
            // Kotlin function type expects.
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // The throw keyword only satisfies the compiler, because rethrow throws before it
            // returns. The original Throwable, a ClassCastException included, reaches the caller
            // unchanged.
            throw rethrow(undeclared);
        }
    }

    public DetailDialogFunction(Class componentClass, FenmeRexModel model, FragmentActivity activity) {
        this.componentClass = componentClass;
        this.model = model;
        this.activity = activity;
    }

    // Rethrows checked exceptions from reflection without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and any Throwable passes through
        // as it is.
        throw (T) thrown;
    }
}
