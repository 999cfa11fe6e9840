/*
 * Hosts the upload tab. createPage wraps a PickedItemManager in a PickedItemPage. It takes the
 * manager, in order, from a patch under key "4", from this fragment's field, from the parent
 * fragment's page when that page's model is a FavorViewModel, or from a new instance. A manager
 * found on the parent or newly made is kept in the field. Under ValmeDexRalraToPage the parent
 * model is a FavorViewModel. Once onPageCreated has given that model the page's manager, this tab
 * and the history page share one selection.
 */
package com.velbeno.gifshow.valmedex.picker.history.upload;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import valmedex.favor.ui.FavorViewModel;
import valmedex.picker.PickedItemManager;
import ui.recycle.PickedItemPage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexRalraToUploadFragment extends FenmeRexFragment {

    /**
     * Stays null until createPage fills it; a value set beforehand is used without consulting the
     * parent.
     */
    @Nullable
    public PickedItemManager pickedItemManager;

    @Override
    @NotNull
    public ViewModelStore getViewModelStore() {
        // A patch under key "3" can supply another store; otherwise the base fragment's store is
        // used.
        Object apply = PatchProxy.apply(this, ValmeDexRalraToUploadFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ViewModelStore) apply;
        }
        return super.getViewModelStore();
    }

    @Override
    public boolean handleBackPressed() {
        // False for every back press, with no patch hook.
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState) {
        // Key "1" replaces page creation as a whole, while key "4" below replaces only the manager
        // lookup.
        Object applyOneRefs = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexRalraToUploadFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        Object apply = PatchProxy.apply(this, ValmeDexRalraToUploadFragment.class, "4");
        PickedItemManager pickedItemManager = null;
        if (apply != PatchProxyResult.class) {
            pickedItemManager = (PickedItemManager) apply;
        } else {
            pickedItemManager = this.pickedItemManager;
            if (pickedItemManager == null) {
                // Reuse the parent page's picked item manager when there is one
                FenmeRexPage<?> page = null;
                Fragment parentFragment = getParentFragment();
                FenmeRexFragment fenmeRexFragment = parentFragment instanceof FenmeRexFragment ? (FenmeRexFragment) parentFragment : null;
                if (fenmeRexFragment != null) {
                    page = fenmeRexFragment.getPage();
                }
                if (page != null) {
                    ValmeDexPageViewModel model = page.model();
                    if (model != null) {
                        // Unlike the history fragment, which asks a PickerPageModel for its
                        // selection model, this one needs the parent page to hold a
                        // FavorViewModel; any other model falls through to the fallback.
                        FavorViewModel favorViewModel = model instanceof FavorViewModel ? (FavorViewModel) model : null;
                        if (favorViewModel != null) {
                            pickedItemManager = favorViewModel.getPickedItemManager();
                        }
                    }
                }
                if (pickedItemManager != null) {
                    this.pickedItemManager = pickedItemManager;
                } else {
                    pickedItemManager = this.pickedItemManager;
                    if (pickedItemManager == null) {
                        // No parent manager was found, so a new empty one is made and cached,
                        // keeping repeated createPage calls on the same instance.
                        pickedItemManager = new PickedItemManager();
                        this.pickedItemManager = pickedItemManager;
                    }
                    Intrinsics.checkNotNull(pickedItemManager);
                }
            }
            return new PickedItemPage(this, pickedItemManager);
        }
        return new PickedItemPage(this, pickedItemManager);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // A patch that returns true skips the null check and the super call as well.
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexRalraToUploadFragment.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
