/*
 * Reacts to a component visibility action by building a component through reflection and showing
 * it in a bottom sheet popup. Only VISIBLE actions do anything. The component class, its model and
 * the host activity are captured at construction and reused on every call, so each VISIBLE action
 * creates a fresh component and a fresh popup.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import action2.ComponentVisibilityAction;
import android.view.View;

import baseactivity.BaseActivity;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetPopup;

import app.valmedex.component.FenmeRex;

import dialog.BottomSheetDismissListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.valmedex.sheet.MediaPickerViewModel;

public final class BottomSheetRegistrar extends Lambda implements Function1 {
    /**
     * Must declare a public constructor taking exactly a MediaPickerViewModel, because
     * getConstructor looks up that signature and throws NoSuchMethodException otherwise.
     */
    public final Class $componentClass;
    public final FenmeRexModel $componentModel;
    public final BaseActivity $activity;

    public BottomSheetRegistrar(Class cls, FenmeRexModel fenmeRexModel, BaseActivity activity) {
        super(1);
        this.$componentClass = cls;
        this.$componentModel = fenmeRexModel;
        this.$activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Bridge from the untyped Function1 call; an argument that is not a
        // ComponentVisibilityAction throws ClassCastException.
        invoke((ComponentVisibilityAction) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ComponentVisibilityAction action) {
        try {
            Intrinsics.checkNotNullParameter(action, "it");
            if (action.getVisibility() == View.VISIBLE) {
                FenmeRex component = (FenmeRex) this.$componentClass
                        .getConstructor(MediaPickerViewModel.class).newInstance(this.$componentModel);
                BottomSheetPopup builder = new BottomSheetPopup(this.$activity);
                Intrinsics.checkNotNull(component);
                builder.setOnViewStateCallback(new BottomSheetDismissListener(this.$activity, component));
                builder.build().show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
