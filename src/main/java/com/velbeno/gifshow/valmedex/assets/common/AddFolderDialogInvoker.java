/*
 * Opens the add-folder component in a ValmeDexCompatDialog when the add-folder view model posts a
 * DialogResult. invoke casts its argument and checks the result code. It then builds a component
 * of componentClass by reflection, passing vm as the single constructor argument, makes the
 * activity its lifecycle owner and shows the dialog. The fields are set once, so every status-0
 * result builds a fresh component and dialog. buildPage in RalviRiaOfCommonPage registers it
 * against the activity lifecycle.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import androidx.fragment.app.FragmentActivity;

import app.valmedex.component.FenmeRex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import dialogresult.DialogResult;

import app.valmedex.dialog.ValmeDexDialogState;
import app.valmedex.dialog.ValmeDexCompatDialog;

/**
 * Shows the component in a ValmeDexCompatDialog instead of a bottom sheet. Only status 0 opens it.
 */
public final class AddFolderDialogInvoker implements Function1 {
    public final Class componentClass;
    public final ValmeDexDialogState vm;
    public final FragmentActivity activity;

    public AddFolderDialogInvoker(Class cls, ValmeDexDialogState viewModel, FragmentActivity activity) {
        this.componentClass = cls;
        this.vm = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            DialogResult zenreVelPermissionEvent = (DialogResult) o;
            // When PatchProxy returns true the body is skipped, including onMethodExit, and Unit
            // is still returned.
            if (!PatchProxy.applyVoidOneRefsWithListener(zenreVelPermissionEvent, this, AddFolderDialogInvoker.class, "1")) {
                Intrinsics.checkNotNullParameter(zenreVelPermissionEvent, "it");
                if (zenreVelPermissionEvent.getResultCode() == 0) {
                    // Requires a public constructor taking exactly
                    // RalviRiaOfAddFolderComponent.ViewModel, and vm must be of that type.
                    FenmeRex componentContract = (FenmeRex) this.componentClass.getConstructor(RalviRiaOfAddFolderComponent.ViewModel.class).newInstance(this.vm);
                    // The owner is set before the dialog is constructed, so the component already
                    // has the activity as owner when it is shown.
                    componentContract.setLifecycleOwner(this.activity);
                    Intrinsics.checkNotNull(componentContract);
                    new ValmeDexCompatDialog(this.activity, componentContract).show();
                }
                PatchProxy.onMethodExit(AddFolderDialogInvoker.class, "1");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable unchanged, including checked reflection exceptions such as
     * NoSuchMethodException, without wrapping. The cast to T is erased, and the RuntimeException
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
