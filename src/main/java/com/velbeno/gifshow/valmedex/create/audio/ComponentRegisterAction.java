package com.velbeno.gifshow.valmedex.create.audio;

import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetPopup;

import app.valmedex.component.ComponentContract;
import app.valmedex.sheet.MediaPickerViewModel;

import action2.ComponentVisibilityAction;

import g12.l_2;

import h02.a2_2;

import dialog.BottomSheetDismissListener;

import h12.l0_2;
import h12.n0_2;
import h12.r1_2;

@r1_2("SMAP\nValmeDexBottomDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexBottomDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexBottomDialog$Companion$registerComponent$1\n*L\n1#1,117:1\n*E\n")
public final class ComponentRegisterAction extends n0_2 implements l_2 {
    public final Class $componentClass;
    public final FenmeRexModel $componentModel;
    public final b2.a_2 $activity;

    public ComponentRegisterAction(Class componentClass, FenmeRexModel componentModel, b2.a_2 activity) {
        super(1);
        this.$componentClass = componentClass;
        this.$componentModel = componentModel;
        this.$activity = activity;
    }

    public final void invoke(ComponentVisibilityAction it) {
        // The component class needs a public constructor taking MediaPickerViewModel, and the
        // stored model must be one; otherwise reflection throws.
        try {
            l0_2.p(it, "it");
            // 0 is View.VISIBLE. Every visible event creates a new component and a new sheet.
            if (it.getVisibility() == 0) {
                // Builds the component reflectively from its model and shows it in a bottom sheet.
                ComponentContract component = (ComponentContract) this.$componentClass.getConstructor(MediaPickerViewModel.class).newInstance(this.$componentModel);
                b2.a_2 hostActivity = this.$activity;
                Popup.Builder builder = new BottomSheetPopup(hostActivity);
                b2.a_2 hostActivity2 = this.$activity;
                l0_2.m(component);
                builder.setViewCallback(new BottomSheetDismissListener(hostActivity2, component));
                ((BottomSheetPopup) builder).build().show();
            }
        } catch (Throwable undeclared$) {
            // Rethrows the original throwable unwrapped, including checked reflection exceptions,
            // without declaring them.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Object invoke(Object p1) {
        invoke((ComponentVisibilityAction) p1);
        return a2_2.a;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
