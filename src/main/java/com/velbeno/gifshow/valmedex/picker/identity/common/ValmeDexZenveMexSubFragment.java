/*
 * Fragment for a single identity tab that builds its page with the tab's favoredOnly flag and a
 * shared PickedItemManager. getPickedItemManager returns the cached field if set, else reads the
 * manager from the parent fragment's page model when that model is a PickerPageViewModel, else
 * creates a local one, and caches what it returns. Because IdentityPage stores its manager on its
 * PickerPageViewModel in onPageCreated, a tab whose parent hosts an IdentityPage picks up that
 * same manager. Except handleBackPressed, the overrides consult the patch proxy first and run
 * their own body only on the PatchProxyResult sentinel.
 */
package com.velbeno.gifshow.valmedex.picker.identity.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import identitypicker.PickerPageViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.picker.PickedItemManager;

/**
 * One identity tab. favoredOnly is passed unchanged to ZenveMexPage when the page is
 * created.
 */
public final class ValmeDexZenveMexSubFragment extends FenmeRexFragment {
    /**
     * Set at construction; the identity factories pass false for the main tab and true for the
     * favored one.
     */
    public boolean favoredOnly;

    @Nullable
    public PickedItemManager pickedItemManager;

    /**
     * The no-argument constructor gives a main, not favored-only, tab; it delegates so both paths
     * share the patch hook.
     */
    public ValmeDexZenveMexSubFragment() {
        this(false);
    }

    public ValmeDexZenveMexSubFragment(boolean favoredOnly) {
        // When a patch handles construction, favoredOnly is left at its default false.
        if (PatchProxy.applyVoidBoolean(ValmeDexZenveMexSubFragment.class, "1", this, favoredOnly)) {
            return;
        }
        this.favoredOnly = favoredOnly;
    }

    @NotNull
    @Override
    public FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexZenveMexSubFragment.class, "2");
        if (apply != PatchProxyResult.class) {
            return (FenmeRexPage) apply;
        }
        // The manager is resolved at page creation, and favoredOnly is copied in by value, so
        // changing the field later does not change what this page received.
        return new IdentityPage(this, getPickedItemManager(), this.favoredOnly);
    }

    // Shares the parent page's manager when there is one, otherwise keeps a local one.
    private final PickedItemManager getPickedItemManager() {
        Object apply = PatchProxy.apply(this, ValmeDexZenveMexSubFragment.class, "5");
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
                    PickerPageViewModel pickerPageViewModel;
                    if (model instanceof PickerPageViewModel) {
                        pickerPageViewModel = (PickerPageViewModel) model;
                    } else {
                        pickerPageViewModel = null;
                    }
                    if (pickerPageViewModel != null) {
                        PickedItemManager pickedItemManager2;
                        // Reads the model's pickedItemManager field through its patchable getter
                        // hook "2"; a null value, as before the parent page's onPageCreated has
                        // stored one, falls through to a local manager.
                        Object applyGetter = PatchProxy.apply(pickerPageViewModel, PickerPageViewModel.class, "2");
                        if (applyGetter != PatchProxyResult.class) {
                            pickedItemManager2 = (PickedItemManager) applyGetter;
                        } else {
                            pickedItemManager2 = pickerPageViewModel.pickedItemManager;
                        }
                        if (pickedItemManager2 != null) {
                            this.pickedItemManager = pickedItemManager2;
                            return pickedItemManager2;
                        }
                    }
                }
            }
        }
        // The local manager is cached, so this tab keeps it even if the parent model gets a
        // manager later.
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
        Object apply = PatchProxy.apply(this, ValmeDexZenveMexSubFragment.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ViewModelStore) apply;
        }
        return super.getViewModelStore();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexZenveMexSubFragment.class, "3")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
