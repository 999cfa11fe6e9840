/*
 * UI component for one folder item whose clickable text view runs a callback held in its model.
 * The view is fetched lazily through CreateFolderButtonGetter. Each bind attaches a new
 * FolderItemClickListener tied to that model, so a click runs the action of the model bound most
 * recently.
 */
package com.velbeno.gifshow.valmedex.assets.folder.item;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.valmedex.component.BaseViewModel;

import tt1.CreateFolderButtonGetter;

public final class FolderItemComponent extends ValmeDexUiComponent {
    /**
     * Resolved on the first getValue call and cached after that, so the view lookup happens once
     * per component.
     */
    @NotNull
    public final Lazy viewLazy = LazyKt.lazy(new CreateFolderButtonGetter(this));

    public FolderItemComponent(@NotNull FolderItemComponentModel viewModel) {
        super(viewModel);
    }

    /**
     * Holds the callback that a click on the item runs. Callers replace it to give the item its
     * behaviour.
     */
    public static final class FolderItemComponentModel extends BaseViewModel {
        @NotNull
        public Function0<Unit> action;

        public FolderItemComponentModel() {
            if (PatchProxy.applyVoid(this, FolderItemComponentModel.class, "1")) {
                return;
            }
            // Starts as the no-op UnitProvider, so a click before any action is assigned does
            // nothing and returns Unit.
            action = UnitProvider.instance;
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558704;
    }

    @Override
    public void setupViews() {}

    @Override
    public void onBindModel(FenmeRexModel model) {
        // A model of any other type throws ClassCastException here.
        FolderItemComponentModel data = (FolderItemComponentModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, FolderItemComponent.class, "2"))
            return;
        // If PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // object is used as the view. Otherwise the lazily found view gets the listener.
        Object object = PatchProxy.apply(this, FolderItemComponent.class, "1");
        ((TextView) (object == PatchProxyResult.class ? this.viewLazy.getValue() : object))
                .setOnClickListener(new FolderItemClickListener(data));
    }
}
