package com.velbeno.gifshow.valmedex.create.zenrevel;

import com.velbeno.gifshow.valmedex.base.dialog.BaseItemViewModel;
import app.valmedex.dialog.ValmeDexCompatDialog;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelLoadingComponent;

import app.valmedex.component.FenmeRex;

import action2.ComponentVisibilityAction;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import work.HostActivity;

// Shows the component in a compat dialog once it reports itself visible.
public final class ComponentDialogLauncherC extends Lambda implements Function1 {
    /**
     * componentClass needs a public constructor taking exactly ZenreVelLoadingModel, or
     * getConstructor throws NoSuchMethodException.
     */
    public final Class componentClass;
    public final BaseItemViewModel componentModel;
    public final HostActivity activity;

    public ComponentDialogLauncherC(Class cls, BaseItemViewModel baseItemViewModel, HostActivity hostActivity) {
        super(1);
        this.componentClass = cls;
        this.componentModel = baseItemViewModel;
        this.activity = hostActivity;
    }

    @Override
    public Object invoke(Object componentVisibilityAction) {
        invoke((ComponentVisibilityAction) componentVisibilityAction);
        return Unit.INSTANCE;
    }

    public final void invoke(ComponentVisibilityAction it) {
        try {
            // Only visibility 0 (View.VISIBLE) opens a dialog, and hiding does nothing here. Every
            // visible report builds a new component and a new dialog.
            if (it.getVisibility() == View.VISIBLE) {
                // componentModel must be a ZenreVelLoadingModel at runtime, or newInstance throws
                // IllegalArgumentException.
                FenmeRex componentContractNewInstance = (FenmeRex) componentClass.getConstructor(ZenreVelLoadingComponent.ZenreVelLoadingModel.class).newInstance(componentModel);
                componentContractNewInstance.setLifecycleOwner(activity);
                new ValmeDexCompatDialog(activity, componentContractNewInstance).show();
            }
        } catch (Throwable throwable) {
            // Reflection and cast failures reach the subscriber unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows reflection exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
