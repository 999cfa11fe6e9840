/*
 * Shows a component in a bottom sheet when a visibility action asks for it. It captures a
 * component class, its model and the host activity. On each VISIBLE action it builds a new
 * component instance, wraps it in a BottomSheetPopup with a dismiss listener, and shows it.
 * Actions with any other visibility do nothing. Any exception from the reflective construction or
 * the popup setup is rethrown as is, without wrapping.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetPopup;

import app.valmedex.component.FenmeRex;
import app.valmedex.sheet.MediaPickerViewModel;

import action2.ComponentVisibilityAction;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import dialog.BottomSheetDismissListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexBottomDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexBottomDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexBottomDialog$Companion$registerComponent$1\n*L\n1#1,117:1\n*E\n")
public final class ComponentRegisterAction extends Lambda implements Function1 {
    /**
     * Must declare a public constructor taking exactly one MediaPickerViewModel, and the model
     * below must be an instance of that type, or getConstructor or newInstance throws.
     */
    public final Class $componentClass;
    public final FenmeRexModel $componentModel;
    public final androidx.fragment.app.FragmentActivity $activity;

    public ComponentRegisterAction(Class componentClass, FenmeRexModel componentModel, androidx.fragment.app.FragmentActivity activity) {
        // Declares an arity of 1 for this Kotlin lambda.
        super(1);
        this.$componentClass = componentClass;
        this.$componentModel = componentModel;
        this.$activity = activity;
    }

    public final void invoke(ComponentVisibilityAction it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            // A new component and a new popup are created on every VISIBLE action; nothing is
            // cached between calls.
            if (it.getVisibility() == View.VISIBLE) {
                // Builds the component reflectively from its model and shows it in a bottom sheet.
                FenmeRex component = (FenmeRex) this.$componentClass.getConstructor(MediaPickerViewModel.class).newInstance(this.$componentModel);
                androidx.fragment.app.FragmentActivity hostActivity = this.$activity;
                Popup.Builder builder = new BottomSheetPopup(hostActivity);
                androidx.fragment.app.FragmentActivity hostActivity2 = this.$activity;
                Intrinsics.checkNotNull(component);
                builder.setViewCallback(new BottomSheetDismissListener(hostActivity2, component));
                ((BottomSheetPopup) builder).build().show();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Generic entry point: it casts the argument to ComponentVisibilityAction, so any other type
     * throws ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((ComponentVisibilityAction) p1);
        return Unit.INSTANCE;
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions from reflection
     * can be thrown without being declared. The method always throws; its return type only lets
     * the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
