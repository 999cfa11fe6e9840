/*
 * Builds a picker page that binds a view pager and tab layout, then hands its PickedItemManager to
 * the ZenveMexPageViewModel and installs an IdentityTabListener on the model's tab component.
 * buildPage wires the views and onPageCreated wires the model; each first asks PatchProxy whether
 * a patch replaces it and skips its whole body if so. Two lazy providers, built from
 * PlainSubFragmentFactory and FlaggedSubFragmentFactory, create sub-fragments with audioOnly false
 * and true only when first read.
 */
package com.velbeno.gifshow.valmedex.picker.identity;

import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

import java.util.Objects;

import valmedex.picker.PickedItemManager;

import org.jetbrains.annotations.NotNull;

import t02.IdentityTabListener;
import t02.ZenveMexPageViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab layout over a view pager of identity sub-fragments. It holds the manager chosen by its
 * fragment and passes it to ZenveMexPageViewModel.
 */
public final class ZenveMexPage extends FenmeRexPage {

    @NotNull
    public final FenmeRexFragment fragment;
    @NotNull
    public final PickedItemManager pickedItemManager;

    /**
     * Kotlin's default lazy is synchronized, so the factory runs at most once and the same
     * sub-fragment is returned on every later read.
     */
    @NotNull
    public final Lazy plainFragmentProvider$delegate;

    @NotNull
    public final Lazy flaggedFragmentProvider$delegate;

    @Override
    public int layoutId() {
        return 2131558985;
    }

    @Override
    public void buildPage(ValmeDexPageViewModel model) {
        ZenveMexPageViewModel zenveMexPageViewModel = (ZenveMexPageViewModel) model;
        // applyVoidOneRefs returns true when a patch handled the call, in which case no view is
        // bound and no tab layout is added.
        if (!PatchProxy.applyVoidOneRefs(zenveMexPageViewModel, this, ZenveMexPage.class, "3")) {
            Intrinsics.checkNotNullParameter(zenveMexPageViewModel, "viewModel");
            ValmeDexViewPager valmeDexViewPager = (ValmeDexViewPager) bindView(R.id.valmedex_picker_identity_viewpager);
            // Two pages on each side of the current one stay retained, so switching between the
            // sub-fragments does not rebuild them.
            valmeDexViewPager.setOffscreenPageLimit(2);
            ValmeDexTabComponent tabComponent = zenveMexPageViewModel.getTabComponent();
            // The tab layout gets the owning fragment's child manager, so the pages it hosts are
            // nested under that fragment rather than the activity.
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            addComponent(new ValmeDexTabLayoutComponent(tabComponent, valmeDexViewPager, childFragmentManager, false, 8, null), R.id.valmedex_stub_picker_identity_tablayout);
        }
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel model) {
        ZenveMexPageViewModel zenveMexPageViewModel = (ZenveMexPageViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(zenveMexPageViewModel, this, ZenveMexPage.class, "4")) {
            Intrinsics.checkNotNullParameter(zenveMexPageViewModel, "viewModel");
            // The base class finishes its own creation step before the manager is handed to the
            // model.
            super.onPageCreated(zenveMexPageViewModel);
            PickedItemManager manager = this.pickedItemManager;
            Objects.requireNonNull(zenveMexPageViewModel);
            // The model's manager setter is carried out here in place: its own patch hook, keyed
            // "3", runs first, and the field is assigned directly only when no patch took over.
            if (!PatchProxy.applyVoidOneRefs(manager, zenveMexPageViewModel, ZenveMexPageViewModel.class, "3")) {
                Intrinsics.checkNotNullParameter(manager, "<set-?>");
                zenveMexPageViewModel.pickedItemManager = manager;
            }
            // Installed last, after the manager assignment, and given this page as its target.
            zenveMexPageViewModel.getTabComponent().setTabListener(new IdentityTabListener(this));
        }
    }

    /**
     * super receives the fragment before the null checks run; both lazy delegates are created
     * here, but neither sub-fragment exists until its delegate is first read.
     */
    public ZenveMexPage(@NotNull FenmeRexFragment fenmeRexFragment, @NotNull PickedItemManager pickedItemManager) {
        super(fenmeRexFragment, ZenveMexPageViewModel.class);
        Intrinsics.checkNotNullParameter(fenmeRexFragment, "fragment");
        Intrinsics.checkNotNullParameter(pickedItemManager, "pickedItemManager");
        this.fragment = fenmeRexFragment;
        this.pickedItemManager = pickedItemManager;
        this.plainFragmentProvider$delegate = LazyKt.lazy(PlainSubFragmentFactory.INSTANCE);
        this.flaggedFragmentProvider$delegate = LazyKt.lazy(FlaggedSubFragmentFactory.INSTANCE);
    }
}
