/*
 * Hosts an AlbumPickerPage inside a parent FenmeRexFragment. On page creation it resolves the
 * PickedItemManager from a cache, from the parent page's PickerPageModel, or as a new instance,
 * and looks up the parent picker page's album container. Both go to the page constructor, so they
 * are fixed when createPage runs. Back presses are not consumed here.
 */
package com.velbeno.gifshow.valmedex.picker.album;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.picker.ValmeDexPickerPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.picker.PickedItemManager;
import valmedex.picker.PickerPageModel;

/**
 * Album fragment that takes its selection model and album container from the parent
 * FenmeRexFragment when there is one.
 */
public final class ValmeDexPickerAlbumFragment extends FenmeRexFragment {
    @Nullable
    public PickedItemManager pickedItemManager;

    @NotNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Only the hook can change the store; otherwise the default store from super is used.
        Object viewModelStore = PatchProxy.apply(this, ValmeDexPickerAlbumFragment.class, "3");
        if (viewModelStore != PatchProxyResult.class) {
            return (ViewModelStore) viewModelStore;
        }
        return super.getViewModelStore();
    }

    @NotNull
    @Override
    public FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState) {
        Object apply = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexPickerAlbumFragment.class, "1");
        // The manager and container are resolved right here, so a later change in the parent does
        // not reach an already-built page.
        return apply != PatchProxyResult.class ? (FenmeRexPage) apply : new AlbumPickerPage(this, getPickedItemManager(), getAlbumContainer());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexPickerAlbumFragment.class, "2")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false reports the back press as not handled by this fragment.
        return false;
    }

    /**
     * Resolution order: cached field, then the parent page's selection model, then a new
     * PickedItemManager. With no FenmeRexFragment parent a fresh manager is made and cached, so
     * selections are not shared with any parent.
     */
    private final PickedItemManager getPickedItemManager() {
        Object apply = PatchProxy.apply(this, ValmeDexPickerAlbumFragment.class, "4");
        if (apply != PatchProxyResult.class) {
            return (PickedItemManager) apply;
        }
        if (this.pickedItemManager != null) {
            return this.pickedItemManager;
        }
        Fragment parentFragment = getParentFragment();
        FenmeRexFragment fenmeRexFragment = null;
        if (parentFragment instanceof FenmeRexFragment) {
            fenmeRexFragment = (FenmeRexFragment) parentFragment;
        }
        if (fenmeRexFragment != null) {
            FenmeRexPage page = fenmeRexFragment.getPage();
            ValmeDexPageViewModel valmeDexPageViewModel = page == null ? null : page.model();
            if (valmeDexPageViewModel != null) {
                PickerPageModel pickerPageModel = valmeDexPageViewModel instanceof PickerPageModel ? (PickerPageModel) valmeDexPageViewModel : null;
                if (pickerPageModel != null) {
                    PickedItemManager pickedItemManager = pickerPageModel.getSelectionModel();
                    // A null selection model leaves the field null, which falls through to
                    // creating a new manager below.
                    if (pickedItemManager != null) {
                        this.pickedItemManager = pickedItemManager;
                    }
                }
            }
        }
        // From here the field is never null, so later calls return this same instance at the cache
        // check.
        if (this.pickedItemManager == null) {
            this.pickedItemManager = new PickedItemManager();
        }
        return this.pickedItemManager;
    }

    /**
     * Not cached: it is looked up on every call, and is null unless the parent's page is a
     * ValmeDexPickerPage.
     */
    private final FrameLayout getAlbumContainer() {
        Object apply = PatchProxy.apply(this, ValmeDexPickerAlbumFragment.class, "5");
        if (apply != PatchProxyResult.class) {
            return (FrameLayout) apply;
        }
        Fragment parentFragment = getParentFragment();
        FenmeRexFragment fenmeRexFragment = null;
        if (parentFragment instanceof FenmeRexFragment) {
            fenmeRexFragment = (FenmeRexFragment) parentFragment;
        }
        if (fenmeRexFragment == null) {
            return null;
        }
        FenmeRexPage page = fenmeRexFragment.getPage();
        ValmeDexPickerPage valmeDexPickerPage = page instanceof ValmeDexPickerPage ? (ValmeDexPickerPage) page : null;
        if (valmeDexPickerPage == null) {
            return null;
        }
        return valmeDexPickerPage.getFlAlbumList();
    }
}
