/*
 * On a dialog result with code 0, creates an instance of the stored component class through its
 * BatchDownloadingModel constructor, passing the stored model. It shows that instance inside a
 * ValmeDexBottomDialog on a bottom sheet built for the stored activity. Nonzero codes leave the
 * screen as it is. Exceptions from reflection or showing pass through rethrow$ without wrapping,
 * and Unit is returned otherwise.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;
import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;
import dialogresult.DialogResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Opens the card component in a bottom dialog when its model asks for it. */
public final class RalviRiaOfCommonPage$d implements Function1 {
    /**
     * Must name a FenmeRex subtype; otherwise the cast after newInstance throws
     * ClassCastException.
     */
    public final Class val$b;
    public final FenmeRexModel val$c;
    public final FragmentActivity val$d;

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult result = (DialogResult) o;
            if (!PatchProxy.applyVoidOneRefsWithListener(result, this, RalviRiaOfCommonPage$d.class, "1")) {
                // A null result throws here before the result code is read.
                Intrinsics.checkNotNullParameter(result, "it");
                // val$c must be a BatchDownloadingModel at runtime, or newInstance throws
                // IllegalArgumentException.
                if (result.getResultCode() == 0) {
                    // The component class needs a public constructor taking BatchDownloadingModel.
                    // Otherwise getConstructor throws and the exception leaves invoke.
                    FenmeRex component = (FenmeRex) val$b.getConstructor(BatchDownloadingComponent.BatchDownloadingModel.class).newInstance(val$c);
                    FragmentActivity activity = val$d;
                    BottomSheetBuilder builder = new BottomSheetBuilder(activity);
                    FragmentActivity dialogActivity = val$d;
                    Intrinsics.checkNotNull(component);
                    builder.setContent(new ValmeDexBottomDialog(dialogActivity, component));
                    builder.build().show();
                }
                // Reached on both the dialog and no-dialog paths, but skipped when a patch handled
                // the call.
                PatchProxy.onMethodExit(RalviRiaOfCommonPage$d.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public RalviRiaOfCommonPage$d(Class componentClass, FenmeRexModel model, FragmentActivity activity) {
        val$b = componentClass;
        val$c = model;
        val$d = activity;
    }

    // Rethrows checked reflection exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure of T means the caught throwable leaves without any wrapping.
        throw (T) thrown;
    }
}
