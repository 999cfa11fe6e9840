/*
 * Page for the identity picker, backed by the PickerPageViewModel class passed to the base class.
 * The constructor keeps the host fragment and the PickedItemManager and sets up two lazy tab
 * fragments. buildPage binds the view pager and adds a tab layout component driven by the model's
 * tab source, using the host's child fragment manager. onPageCreated then hands the manager to the
 * model and refreshes the tabs with a PickerTabListener for this page.
 */
package com.velbeno.gifshow.valmedex.picker.identity;

import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import identitypicker.PickerPageViewModel;
import identitypicker.PickerTabListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import valmedex.picker.PickedItemManager;

import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

public final class IdentityPage extends FenmeRexPage {

    @NotNull
    public final FenmeRexFragment fragment;

    @NotNull
    public final PickedItemManager pickedItemManager;

    @NotNull
    public final Lazy mainTab$delegate;

    @NotNull
    public final Lazy favoredTab$delegate;

    public IdentityPage(@NotNull FenmeRexFragment fragment, @NotNull PickedItemManager pickedItemManager) {
        super(fragment, PickerPageViewModel.class);
        this.fragment = fragment;
        this.pickedItemManager = pickedItemManager;
        // Each lazy runs its factory once, on first access, giving a fresh sub-fragment with
        // favoredOnly false here and true for the favored tab.
        this.mainTab$delegate = LazyKt.lazy(IdentityFragmentFactory.INSTANCE);
        this.favoredTab$delegate = LazyKt.lazy(IdentityFavoredFragmentFactory.INSTANCE);
    }

    @Override
    public int layoutId() {
        return 2131558984;
    }

    @Override
    public void buildPage(@NotNull ValmeDexPageViewModel viewModel) {
        // Cast to the model class passed to super in the constructor; the patch hook receives the
        // cast model.
        PickerPageViewModel pickerPageViewModel = (PickerPageViewModel) viewModel;
        if (PatchProxy.applyVoidOneRefs(pickerPageViewModel, this, IdentityPage.class, "3")) {
            return;
        }
        ValmeDexViewPager valmeDexViewPager = (ValmeDexViewPager) bindView(R.id.valmedex_picker_identity_viewpager);
        // Pages up to two away from the current one stay alive rather than being destroyed and
        // rebuilt on swipe.
        valmeDexViewPager.setOffscreenPageLimit(2);
        ValmeDexTabComponent tabSource = pickerPageViewModel.getTabSource();
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        addComponent(new ValmeDexTabLayoutComponent(tabSource, valmeDexViewPager, childFragmentManager, false, 8, null), R.id.valmedex_stub_picker_identity_tablayout);
    }

    @Override
    public void onPageCreated(@NotNull ValmeDexPageViewModel viewModel) {
        PickerPageViewModel pickerPageViewModel = (PickerPageViewModel) viewModel;
        if (PatchProxy.applyVoidOneRefs(pickerPageViewModel, this, IdentityPage.class, "4")) {
            return;
        }
        super.onPageCreated(pickerPageViewModel);
        PickedItemManager pickedItemManager = this.pickedItemManager;
        // Unless a patch for PickerPageViewModel hook "3" handles it, the manager is stored on the
        // model, after super.onPageCreated and before the tabs are refreshed.
        if (!PatchProxy.applyVoidOneRefs(pickedItemManager, pickerPageViewModel, PickerPageViewModel.class, "3")) {
            pickerPageViewModel.pickedItemManager = pickedItemManager;
        }
        pickerPageViewModel.getTabSource().updateUi(new PickerTabListener(this));
    }
}
