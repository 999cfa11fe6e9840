/*
 * Turns a visibility callback into a bottom sheet. When the ComponentVisibilityAction passed to
 * invoke reports View.VISIBLE, a FenmeRex is built by reflection from componentClass, with
 * componentModel as its single constructor argument. The new component is wrapped in a
 * ValmeDexBottomDialog view callback and shown through a BottomSheetPopup on the host activity.
 * Any other visibility is ignored, and no lifecycle owner is set on the component before it is
 * shown.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel;

import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import app.valmedex.dialog.ValmeDexBottomDialog;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetPopup;

import app.valmedex.component.FenmeRex;

import action2.ComponentVisibilityAction;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zenrevel.ui.ZenreVelVolumePageComponent;

import work.HostActivity;

// Shows the component in a bottom sheet once it reports itself visible.
public final class ComponentDialogLauncherB extends Lambda implements Function1 {
    /**
     * Needs a public constructor taking exactly ZenreVelVolumePageComponent.VolumeModel, or
     * getConstructor throws NoSuchMethodException.
     */
    public final Class componentClass;
    public final FenmeRexModel componentModel;
    public final HostActivity activity;

    public ComponentDialogLauncherB(Class cls, FenmeRexModel fenmeRexModel, HostActivity hostActivity) {
        super(1);
        this.componentClass = cls;
        this.componentModel = fenmeRexModel;
        this.activity = hostActivity;
    }

    @Override
    public Object invoke(Object componentVisibilityAction) {
        // A non-ComponentVisibilityAction argument fails here with ClassCastException.
        invoke((ComponentVisibilityAction) componentVisibilityAction);
        return Unit.INSTANCE;
    }

    public final void invoke(ComponentVisibilityAction it) {
        try {
            if (it.getVisibility() == View.VISIBLE) {
                // componentModel is typed FenmeRexModel, but it must be a VolumeModel at
                // runtime, or newInstance throws IllegalArgumentException.
                FenmeRex componentContractNewInstance = (FenmeRex) componentClass.getConstructor(ZenreVelVolumePageComponent.VolumeModel.class).newInstance(componentModel);
                // A fresh popup builder is made per call, so each visible event opens a new sheet.
                Popup.Builder bottomSheetPopup = new BottomSheetPopup(activity);
                // The view callback is set before build() so the built popup carries the
                // component.
                bottomSheetPopup.setViewCallback(new ValmeDexBottomDialog(activity, componentContractNewInstance));
                ((BottomSheetPopup) bottomSheetPopup).build().show();
            }
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw only marks the branch as ending.
            throw rethrow(throwable);
        }
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
