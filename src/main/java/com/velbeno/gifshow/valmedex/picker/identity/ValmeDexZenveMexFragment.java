/*
 * Fragment that creates an IdentityPage and passes it the PickedItemManager resolved by
 * getPickedItemManager. The lookup order is the cached field, then the selection model of the
 * parent fragment's page model, then a new local manager; the result is stored in the field, so
 * later calls return the same instance. Except handleBackPressed, the overrides first consult the
 * patch proxy and run their own body only when it returns the PatchProxyResult sentinel.
 */
package com.velbeno.gifshow.valmedex.picker.identity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.picker.PickedItemManager;
import valmedex.picker.PickerPageModel;

/**
 * Hosts the identity picker page. Its manager comes from the parent page's model when that model
 * is a PickerPageModel.
 */
public final class ValmeDexZenveMexFragment extends FenmeRexFragment {

    @Nullable
    public PickedItemManager pickedItemManager;

    @NotNull
    @Override
    public FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexZenveMexFragment.class, "1");
        if (apply != PatchProxyResult.class) {
            return (FenmeRexPage) apply;
        }
        // IdentityPage stores this manager on its PickerPageViewModel in onPageCreated, which is
        // where ValmeDexZenveMexSubFragment looks for it.
        return new IdentityPage(this, getPickedItemManager());
    }

    // Shares the parent picker's manager when there is one, otherwise keeps a local one.
    private final PickedItemManager getPickedItemManager() {
        Object apply = PatchProxy.apply(this, ValmeDexZenveMexFragment.class, "4");
        if (apply != PatchProxyResult.class) {
            return (PickedItemManager) apply;
        }
        PickedItemManager pickedItemManager = this.pickedItemManager;
        if (pickedItemManager != null) {
            return pickedItemManager;
        }
        Fragment parentFragment = getParentFragment();
        FenmeRexFragment fenmeRexFragment;
        if (parentFragment instanceof FenmeRexFragment) {
            fenmeRexFragment = (FenmeRexFragment) parentFragment;
        } else {
            fenmeRexFragment = null;
        }
        if (fenmeRexFragment != null) {
            FenmeRexPage<?> page = fenmeRexFragment.getPage();
            if (page != null) {
                ValmeDexPageViewModel model = page.model();
                if (model != null) {
                    PickerPageModel pickerViewModel = null;
                    if (model instanceof PickerPageModel) {
                        pickerViewModel = (PickerPageModel) model;
                    }
                    if (pickerViewModel != null) {
                        // A null selection model falls through to the local manager just like a
                        // missing page or model.
                        PickedItemManager pickedItemManager2 = pickerViewModel.getSelectionModel();
                        if (pickedItemManager2 != null) {
                            // Once cached, the field short-circuits every later call before the
                            // parent chain is walked.
                            this.pickedItemManager = pickedItemManager2;
                            return pickedItemManager2;
                        }
                    }
                }
            }
        }
        // Reached when no parent manager was found; the new manager is cached, so a parent manager
        // that appears later is not adopted.
        if (this.pickedItemManager == null) {
            this.pickedItemManager = new PickedItemManager();
        }
        return this.pickedItemManager;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @NotNull
    @Override
    public ViewModelStore getViewModelStore() {
        Object apply = PatchProxy.apply(this, ValmeDexZenveMexFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ViewModelStore) apply;
        }
        // The override only adds the patch hook; unpatched, the base store is returned.
        return super.getViewModelStore();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexZenveMexFragment.class, "2")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
