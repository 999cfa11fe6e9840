/*
 * Wires the cancel view and the use view to click listeners. Those listeners dispatch CancelAction
 * and UseAction through the bound ActionBinder. Each view is looked up lazily on first use during
 * onBindModel, and every later bind reuses the same view and replaces its listener.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.doodle.views.EditBarCloseViewSupplier;
import valmedex.doodle.views.ReferImageConfirmViewSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

public final class DoodleActionComponent extends ValmeDexUiComponent {

    public DoodleActionComponent(@NotNull ActionBinder model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The model must be an ActionBinder; any other FenmeRexModel fails this cast with a
        // ClassCastException.
        ActionBinder binder = (ActionBinder) model;
        if (PatchProxy.applyVoidOneRefs(binder, this, DoodleActionComponent.class, "3")) return;
        Intrinsics.checkNotNullParameter(binder, "data");
        // A patch may supply either view instead of the lazy lookup
        Object cancel = PatchProxy.apply(this, DoodleActionComponent.class, "1");
        ((View) (cancel == PatchProxyResult.class ? cancelView.getValue() : cancel))
                .setOnClickListener(new CancelClickListener(binder));

        // The use view follows the same pattern as the cancel view and gets a UseClickListener
        // bound to the same binder.
        Object use = PatchProxy.apply(this, DoodleActionComponent.class, "2");
        ((View) (use == PatchProxyResult.class ? useView.getValue() : use))
                .setOnClickListener(new UseClickListener(binder));
    }

    /**
     * Views need no setup here; all wiring happens in onBindModel.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        return 2131558951;
    }

    /**
     * View model that the click listeners dispatch DoodleAction intents through.
     */
    public static final class ActionBinder extends BaseViewModel {
        public ActionBinder() {
            if (PatchProxy.applyVoid(this, ActionBinder.class, "1")) {
                return;
            }
            // Registers DoodleAction as the intent type, which covers both UseAction and
            // CancelAction.
            registerIntentType(DoodleAction.class);
        }
    }

    /**
     * The supplier runs on the first getValue call; the view it returns is cached for the
     * component's lifetime.
     */
    @NotNull
    public final Lazy cancelView = LazyKt.lazy(new EditBarCloseViewSupplier(this));

    @NotNull
    public final Lazy useView = LazyKt.lazy(new ReferImageConfirmViewSupplier(this));

}
