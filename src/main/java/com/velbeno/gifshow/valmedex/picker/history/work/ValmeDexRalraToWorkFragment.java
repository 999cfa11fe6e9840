/*
 * Fragment that shows a HistoryWorkPage and supplies it with a PickedItemManager. createPage asks
 * getPickedItemManager for the manager, which returns the cached field if set, else tries the
 * parent fragment's page model, and last creates its own. Whatever it finds is stored in the
 * field, so later calls return the same instance unless the public field is reassigned. Except
 * handleBackPressed, the overrides first let the patch proxy supply a result and run their own
 * body only when the proxy returns the PatchProxyResult sentinel.
 */
package com.velbeno.gifshow.valmedex.picker.history.work;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import historywork.HistoryWorkPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.favor.ui.FavorViewModel;
import valmedex.picker.PickedItemManager;

public final class ValmeDexRalraToWorkFragment extends FenmeRexFragment {

    @Nullable
    public PickedItemManager pickedItemManager;

    @NotNull
    @Override
    public FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexRalraToWorkFragment.class, "1");
        if (apply != PatchProxyResult.class) {
            return (FenmeRexPage) apply;
        }
        // Resolution happens here, at page creation; a local manager created for lack of a parent
        // one stays cached, so a parent manager that appears later is not adopted.
        return new HistoryWorkPage(this, getPickedItemManager());
    }

    // Shares the parent picker's manager when there is one, otherwise keeps a local one.
    private final PickedItemManager getPickedItemManager() {
        Object apply = PatchProxy.apply(this, ValmeDexRalraToWorkFragment.class, "4");
        if (apply != PatchProxyResult.class) {
            return (PickedItemManager) apply;
        }
        // Reading the field into a local first lets the cached case return without touching the
        // parent.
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
                    FavorViewModel pickerViewModel = null;
                    if (model instanceof FavorViewModel) {
                        pickerViewModel = (FavorViewModel) model;
                    }
                    if (pickerViewModel != null) {
                        PickedItemManager pickedItemManager2 = pickerViewModel.getPickedItemManager();
                        if (pickedItemManager2 != null) {
                            // Cached so repeated calls return the parent's instance without
                            // walking the chain again.
                            this.pickedItemManager = pickedItemManager2;
                            return pickedItemManager2;
                        }
                    }
                }
            }
        }
        if (this.pickedItemManager == null) {
            // Reached when the parent is not a FenmeRexFragment, has no page or model, or
            // its model is not a FavorViewModel or holds no manager.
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
        Object apply = PatchProxy.apply(this, ValmeDexRalraToWorkFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ViewModelStore) apply;
        }
        // Unpatched, this is the base store; the override only adds the patch hook.
        return super.getViewModelStore();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexRalraToWorkFragment.class, "2")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
