/*
 * Function1 that reacts to a DialogResult. On result code 0 it builds the stored component class
 * through its SourceSelectViewModel constructor, passing the stored model, and shows it inside a
 * ValmeDexBottomDialog on a bottom sheet for the stored activity. Any other code shows nothing.
 * Every exception, including checked reflection ones, is rethrown unchanged.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;

import dialogresult.DialogResult;

import app.valmedex.dialog.ValmeDexBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.upload2.SourceSelectViewModel;

public final class DialogShowAction implements Function1 {

    public final FragmentActivity activity;
    /**
     * Must be a FenmeRex with a public constructor taking SourceSelectViewModel. Otherwise
     * getConstructor throws NoSuchMethodException, which invoke rethrows.
     */
    public final Class componentClass;
    /**
     * Handed to that constructor. newInstance throws IllegalArgumentException if it is not a
     * SourceSelectViewModel.
     */
    public final FenmeRexModel model;

    public DialogShowAction(Class clazz, FenmeRexModel fenmeRexModel, FragmentActivity activity) {
        this.componentClass = clazz;
        this.model = fenmeRexModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            DialogResult dialogResult = (DialogResult) obj;
            // A true result means PatchProxy handled the call, so neither the dialog nor
            // onMethodExit runs.
            if (!PatchProxy.applyVoidOneRefsWithListener(dialogResult, this, DialogShowAction.class, "1")) {
                Intrinsics.checkNotNullParameter(dialogResult, "it");
                if (dialogResult.getResultCode() == 0) {
                    // Builds the component reflectively and shows it in a bottom sheet.
                    FenmeRex fenmeRex = (FenmeRex) this.componentClass.getConstructor(SourceSelectViewModel.class).newInstance(this.model);
                    BottomSheetBuilder builder = new BottomSheetBuilder(this.activity);
                    Intrinsics.checkNotNull(fenmeRex);
                    builder.setContent(new ValmeDexBottomDialog(this.activity, fenmeRex));
                    builder.build().show();
                }
                PatchProxy.onMethodExit(DialogShowAction.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable, checked or not, is thrown as is without being
        // wrapped.
        throw (T) thrown;
    }
}
