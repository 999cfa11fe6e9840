/*
 * Hosts the identity picker page and passes its PickedItemManager and picker mode into the view
 * model before adding the filter and recycler components. On creation it routes filter changes to
 * a tag action handler and identity update events to a consumer. On resume it reloads the list
 * once whenever needsRefresh has been set.
 */
package com.velbeno.gifshow.valmedex.picker.identity.common;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

import org.jetbrains.annotations.NotNull;

import zenvemex.FilterComponent;
import zenvemex.IdentityFilterPageViewModel;
import zenvemex.IdentityUpdateConsumer;
import zenvemex.TagActionHandler;
import valmedex.picker.PickedItemManager;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityPage extends FenmeRexPage<IdentityFilterPageViewModel> {
    /**
     * Set outside these methods; checked and cleared on resume so one request causes one refresh.
     */
    public boolean needsRefresh;
    @NotNull
    public final PickedItemManager pickedItemManager;
    /**
     * When true, the view model is told to include all items and the filter model runs in picker
     * mode.
     */
    public final boolean pickerMode;

    public IdentityPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull PickedItemManager pickedItemManager, boolean z) {
        super(lifecycleOwner, IdentityFilterPageViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(pickedItemManager, "pickedItemManager");
        this.pickedItemManager = pickedItemManager;
        this.pickerMode = z;
    }

    @Override
    public void onPageResume() {
        if (PatchProxy.applyVoid(this, IdentityPage.class, "3")) {
            return;
        }
        super.onPageResume();
        if (this.needsRefresh) {
            ((IdentityFilterPageViewModel) model()).refresh();
            // Cleared after the refresh so later resumes do not reload again until the flag is set
            // anew.
            this.needsRefresh = false;
        }
    }

    @Override
    public int layoutId() {
        return 2131558986;
    }

    @Override
    public void onPageCreated(@NotNull IdentityFilterPageViewModel identityFilterPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(identityFilterPageViewModel, this, IdentityPage.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(identityFilterPageViewModel, "viewModel");
        super.onPageCreated(identityFilterPageViewModel);
        identityFilterPageViewModel.getModel().onAction(ZenveMexFilterViewModel.FilterChangedAction.class, new TagActionHandler(identityFilterPageViewModel));
        observableRxEvent(ValmeDexIdentityUpdateEvent.class, new IdentityUpdateConsumer(this));
    }

    @Override
    public void buildPage(@NotNull IdentityFilterPageViewModel identityFilterPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(identityFilterPageViewModel, this, IdentityPage.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(identityFilterPageViewModel, "viewModel");
        identityFilterPageViewModel.includeAll = this.pickerMode;
        PickedItemManager manager = this.pickedItemManager;
        // The manager is stored on the view model unless PatchProxy handles that setter call for
        // ZenveMexViewModel.
        if (!PatchProxy.applyVoidOneRefs(manager, identityFilterPageViewModel, ZenveMexViewModel.class, "4")) {
            Intrinsics.checkNotNullParameter(manager, "<set-?>");
            identityFilterPageViewModel.pickedItemManager = manager;
        }
        // The factory builds each identity card's model from getFilterState(), so this is the
        // manager the cards use for picking, observers and listener registration.
        identityFilterPageViewModel.getFilterState().pickManager = this.pickedItemManager;
        identityFilterPageViewModel.getModel().pickerMode = this.pickerMode;
        // The filter component gets the same filter model whose pickerMode was just set, and each
        // component is attached to its own layout stub.
        addComponent(new FilterComponent(identityFilterPageViewModel.getModel()), R.id.valmedex_stub_picker_identity_filter);
        addComponent(new ValmeDexRecycleViewComponent(identityFilterPageViewModel.getRecycleViewModel(), new IdentityItemComponentFactory(identityFilterPageViewModel)), R.id.recycler_view_stub);
    }
}
