/*
 * Hosts the history picker page. createPage picks the PickedItemManager the page works on and
 * wraps it in a ValmeDexRalraToPage. It takes the manager, in order, from a patch, from this
 * fragment's field, from the parent fragment's page when that page's model is a PickerPageModel,
 * or from a new instance. A manager found on the parent or newly made is kept in the field so
 * later calls reuse it. Each override first offers the call to PatchProxy, and any result other
 * than PatchProxyResult.class replaces the normal body.
 */
package com.velbeno.gifshow.valmedex.picker.history;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import valmedex.picker.PickedItemManager;
import valmedex.picker.PickerPageModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexRalraToFragment extends FenmeRexFragment {

    /**
     * Stays null until createPage fills it; a value set before that call is used as is, without
     * looking at the parent.
     */
    @Nullable
    public PickedItemManager pickedItemManager;

    @Override
    @NotNull
    public ViewModelStore getViewModelStore() {
        Object apply = PatchProxy.apply(this, ValmeDexRalraToFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ViewModelStore) apply;
        }
        return super.getViewModelStore();
    }

    @Override
    public boolean handleBackPressed() {
        // False for every back press, with no patch hook, unlike the other overrides.
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState) {
        Object applyOneRefs = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexRalraToFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // Key "4" hooks only the manager lookup, so a patch can supply a manager while the page is
        // still built normally; a patched manager is not cached in the field.
        Object apply = PatchProxy.apply(this, ValmeDexRalraToFragment.class, "4");
        PickedItemManager pickedItemManager = null;
        if (apply != PatchProxyResult.class) {
            pickedItemManager = (PickedItemManager) apply;
        } else {
            pickedItemManager = this.pickedItemManager;
            if (pickedItemManager == null) {
                // Reuse the parent page's picked item manager when there is one
                FenmeRexPage<?> page = null;
                Fragment parentFragment = getParentFragment();
                // Only a FenmeRexFragment parent exposes a page; any other parent, or none, leads
                // straight to the fallback.
                FenmeRexFragment fenmeRexFragment = parentFragment instanceof FenmeRexFragment ? (FenmeRexFragment) parentFragment : null;
                if (fenmeRexFragment != null) {
                    page = fenmeRexFragment.getPage();
                }
                if (page != null) {
                    ValmeDexPageViewModel model = page.model();
                    if (model != null) {
                        PickerPageModel pickerPageModel = model instanceof PickerPageModel ? (PickerPageModel) model : null;
                        if (pickerPageModel != null) {
                            // Example: nested under a fragment whose page model is a
                            // PickerPageModel, this page and the parent work on the same selection
                            // model object.
                            pickedItemManager = pickerPageModel.getSelectionModel();
                        }
                    }
                }
                if (pickedItemManager != null) {
                    this.pickedItemManager = pickedItemManager;
                } else {
                    pickedItemManager = this.pickedItemManager;
                    if (pickedItemManager == null) {
                        // No manager was found upstream, so a fresh empty one is made and cached,
                        // keeping later createPage calls on the same instance.
                        pickedItemManager = new PickedItemManager();
                        this.pickedItemManager = pickedItemManager;
                    }
                    Intrinsics.checkNotNull(pickedItemManager);
                }
            }
            return new ValmeDexRalraToPage(this, pickedItemManager);
        }
        return new ValmeDexRalraToPage(this, pickedItemManager);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // A patch that returns true replaces the whole method, including the super call.
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexRalraToFragment.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
