/*
 * Builds the history picker screen: a view pager with a tab layout component driven by a
 * FavorViewModel, and an action layout whose clicks go to FavorToggleListener. The constructor
 * records the fragment and the shared PickedItemManager and creates lazy holders. buildPage then
 * binds the pager and tab layout. After that, onPageCreated hands the manager to the view model,
 * configures the tabs, observes the manager's allowed value and wires the click. Several getters
 * are patchable through PatchProxy keys on this class, and HistoryWorkFragmentFactory and
 * SoltaRexFragmentFactory file their keys "11" and "12" here too.
 */
package com.velbeno.gifshow.valmedex.picker.history;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import valmedex.favor.ui.FavorIconLazy;
import valmedex.favor.ui.FavorLayoutLazy;
import valmedex.favor.ui.FavorStateObserver;
import valmedex.favor.ui.FavorTextLazy;
import valmedex.favor.ui.FavorToggleListener;
import valmedex.favor.ui.FavorViewModel;
import valmedex.favor.ui.TabsConfigurer;
import valmedex.picker.PickedItemManager;
import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ValmeDexRalraToPage extends FenmeRexPage {

    @NotNull
    public final Lazy actionLayout$delegate;

    @NotNull
    public final FenmeRexFragment fragment;

    @NotNull
    public final Lazy imageView$delegate;

    @NotNull
    public final PickedItemManager pickedItemManager;

    @NotNull
    public final Lazy textView$delegate;

    @NotNull
    public final Lazy uploadFragmentFactory;

    @NotNull
    public final Lazy workFragmentFactory;

    public ValmeDexRalraToPage(@NotNull FenmeRexFragment fragment, @NotNull PickedItemManager pickedItemManager) {
        // buildPage and onPageCreated cast their view model to FavorViewModel unchecked, relying
        // on this class argument to the base page.
        super(fragment, FavorViewModel.class);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(pickedItemManager, "pickedItemManager");
        this.fragment = fragment;
        this.pickedItemManager = pickedItemManager;
        // No view is looked up here; each holder resolves its view on the first getValue, and the
        // action layout is first read in onPageCreated.
        this.actionLayout$delegate = LazyKt.lazy(new FavorLayoutLazy(this));
        this.imageView$delegate = LazyKt.lazy(new FavorIconLazy(this));
        this.textView$delegate = LazyKt.lazy(new FavorTextLazy(this));
        // Kotlin's lazy runs each factory at most once per page, so these holders yield one work
        // fragment and one upload fragment.
        this.workFragmentFactory = LazyKt.lazy(HistoryWorkFragmentFactory.instance);
        this.uploadFragmentFactory = LazyKt.lazy(SoltaRexFragmentFactory.instance);
    }

    public final ImageView getImageView() {
        Object apply = PatchProxy.apply(this, ValmeDexRalraToPage.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        return (ImageView) this.imageView$delegate.getValue();
    }

    public final TextView getTextView() {
        Object apply = PatchProxy.apply(this, ValmeDexRalraToPage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.textView$delegate.getValue();
    }

    @Override
    public int layoutId() {
        return 2131558979;
    }

    @Override
    public void buildPage(ValmeDexPageViewModel viewModel) {
        FavorViewModel favorViewModel = (FavorViewModel) viewModel;
        if (PatchProxy.applyVoidOneRefs(favorViewModel, this, ValmeDexRalraToPage.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(favorViewModel, "viewModel");
        ValmeDexViewPager valmeDexViewPager = (ValmeDexViewPager) bindView(R.id.valmedex_picker_history_viewpager);
        valmeDexViewPager.setOffscreenPageLimit(2);
        ValmeDexTabComponent tabState = favorViewModel.getTabState();
        // Fragments added through the child manager have this page's fragment as their parent,
        // which is how ValmeDexRalraToUploadFragment.createPage can reach the FavorViewModel and
        // its manager.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        addComponent(new ValmeDexTabLayoutComponent(tabState, valmeDexViewPager, childFragmentManager, false, 8, null), R.id.valmedex_stub_picker_history_tablayout);
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel viewModel) {
        FavorViewModel favorViewModel = (FavorViewModel) viewModel;
        if (PatchProxy.applyVoidOneRefs(favorViewModel, this, ValmeDexRalraToPage.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(favorViewModel, "viewModel");
        // super runs first. The manager is then stored on the view model before
        // getPickedItemManager is read below, because the observer subscribes to that manager's
        // allowed value.
        super.onPageCreated(favorViewModel);
        PickedItemManager pickedItemManager = this.pickedItemManager;
        Objects.requireNonNull(favorViewModel);
        // Inlined setter, patchable under FavorViewModel key "3"; when not patched it just assigns
        // the field.
        if (!PatchProxy.applyVoidOneRefs(pickedItemManager, favorViewModel, FavorViewModel.class, "3")) {
            Intrinsics.checkNotNullParameter(pickedItemManager, "<set-?>");
            favorViewModel.pickedItemManager = pickedItemManager;
        }
        favorViewModel.getTabState().updateUi(new TabsConfigurer(this));
        // FavorStateObserver is registered through onChange on the allowed value of the manager
        // just assigned.
        onChange(favorViewModel.getPickedItemManager().getAllowed(), new FavorStateObserver<>(this));
        Object apply = PatchProxy.apply(this, ValmeDexRalraToPage.class, "1");
        // Inlined action layout getter: patch key "1" can supply the layout, otherwise the lazy
        // holder resolves it on this first read.
        LinearLayout linearLayout = (LinearLayout) (apply == PatchProxyResult.class ? this.actionLayout$delegate.getValue() : apply);
        // A click anywhere on the layout is routed to the view model by FavorToggleListener.
        linearLayout.setOnClickListener(new FavorToggleListener(favorViewModel));
    }
}
