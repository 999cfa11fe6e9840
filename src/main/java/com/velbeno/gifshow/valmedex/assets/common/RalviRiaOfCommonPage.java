/*
 * Base page for an assets list. It adds a filter bar, a bottom bar and a recycler view to view
 * stubs, routes item types through ItemComponentFactory, and opens sheets or dialogs when
 * sub-models post a DialogResult. Refreshes are driven by ConfigManager boolean flags: Rx
 * consumers set some of them, and onPageSelected or onResume consume them by scrolling to top,
 * refreshing the list and writing false back. Tab selection and the owner's lifecycle both drive
 * onResume and onPause, which resume and pause running work on the view model.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.filter2.FilterPanelComponent;
import app.valmedex.folder.FolderListComponent;
import app.valmedex.media.ValmeDexAsset;

import user.session.AccountHolder;
import user.session.ReloadEvent;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetFilterEvent;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import dialogresult.DialogResult;

import valmedex.base.page.BaseValmeDexPage;

import config.ConfigManager;

import app.valmedex.asset.DragSelectTouchListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nRalviRiaOfCommonPage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RalviRiaOfCommonPage.kt\ncom/velbeno/gifshow/valmedex/assets/common/RalviRiaOfCommonPage\n+ 2 ValmeDexBottomDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexBottomDialog$Companion\n+ 3 ValmeDexCompatDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexCompatDialog$Companion\n*L\n1#1,160:1\n34#2,10:161\n34#2,10:171\n34#2,10:190\n32#3,9:181\n32#3,9:200\n*S KotlinDebug\n*F\n+ 1 RalviRiaOfCommonPage.kt\ncom/velbeno/gifshow/valmedex/assets/common/RalviRiaOfCommonPage\n*L\n62#1:161,10\n63#1:171,10\n65#1:190,10\n64#1:181,9\n66#1:200,9\n*E\n")
public abstract class RalviRiaOfCommonPage<T extends CommonAssetsPageViewModel> extends BaseValmeDexPage<T> {
    /**
     * Page arguments. sharedViewModelKey and viewModel.readArguments both read this bundle in
     * buildPage.
     */
    @NotNull
    public final Bundle bundle;

    /**
     * Called by ItemComponentFactory for every type it does not map itself, and must not return
     * null.
     */
    @NotNull
    public abstract ValmeDexRecycleItemComponent<?, ?> createItemComponent(int itemType);

    @Override
    public void onPageCreated(@NotNull T viewModel) {
        // A true PatchProxy return skips every registration below.
        if (PatchProxy.applyVoidOneRefs(viewModel, this, RalviRiaOfCommonPage.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // A ReloadEvent refreshes the list at once and flags another refresh for the next
        // selection. An AccountHolder event only sets refresh_my_create_page, which onResume
        // consumes.
        observableRxEvent(ReloadEvent.class, new RefreshOnCreatedConsumer<>(viewModel, this));
        observableRxEvent(AccountHolder.class, RefreshFlagSetter.INSTANCE);
        // Owner pause and resume reach onPause and onResume through this observer, in addition to
        // the tab callbacks.
        getLifecycleOwner().getLifecycle().addObserver(new PageLifecycleObserver());
        FenmeRexModel primaryListModel = viewModel.getItemListModel();
        Lifecycle lifecycle = getLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
        // Each time the list's recycler view is created, a drag-select touch listener is attached.
        // The subscription is registered against the owner's lifecycle.
        primaryListModel.onOutActionWithLifecycle(lifecycle, ValmeDexRecycleViewModel.OnRecycleViewCreated.class,
                event -> attachDragSelectListener(viewModel, event));
    }

    @Override
    @NotNull
    public String sharedViewModelKey() {
        Object result = PatchProxy.apply(this, RalviRiaOfCommonPage.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Joins the two bundle strings, each defaulting to "" when absent. Example: prefix
        // "search_" and shared_view_model "assets" give "search_assets". A bundle with only
        // shared_view_model gives just that value.
        return this.bundle.getString("SEARCH_PAGE_VIEW_MODEL_PREFIX", "") + this.bundle.getString("shared_view_model", "");
    }

    @Nullable
    public ValmeDexUiComponent<?> getFilterListComponent(@NotNull T viewModel) {
        Object result = PatchProxy.applyOneRefs(viewModel, this, RalviRiaOfCommonPage.class, "2");
        if (result != PatchProxyResult.class) {
            return (ValmeDexUiComponent) result;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Default filter bar on the view model's filter model. An override returning null makes
        // buildPage add nothing to the selector stub.
        return new RalviRiaFilterItem(viewModel.getFilterViewModel());
    }

    /**
     * Consumes the ConfigManager flag named str. When the flag is true and a view model exists, it
     * scrolls to top, refreshes and writes false back, so each set flag fires once. A flag that
     * was never set reads as false and nothing happens.
     */
    public final void onRefreshPage(String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, RalviRiaOfCommonPage.class, "7")) {
            CommonAssetsPageViewModel ralviRiaOfCommonPageViewModel = (CommonAssetsPageViewModel) safeGetPageViewModel();
            if (ralviRiaOfCommonPageViewModel != null && ConfigManager.INSTANCE.getBoolean(str, false)) {
                scrollToTop();
                ValmeDexRecycleViewModel<ValmeDexAsset> primaryListModel = ralviRiaOfCommonPageViewModel.getItemListModel();
                // During LOAD or REFRESH no new refresh is requested, yet the flag below is still
                // cleared.
                if (!(primaryListModel.getLoadState() == ValmeDexRecycleViewModel.LoadState.LOAD || primaryListModel.getLoadState() == ValmeDexRecycleViewModel.LoadState.REFRESH)) {
                    primaryListModel.getRefreshCallback().accept(true);
                }
                ConfigManager.INSTANCE.putBoolean(str, Boolean.FALSE);
            }
        }
    }

    @Override
    public void onPageSelected() {
        if (!PatchProxy.applyVoid(this, RalviRiaOfCommonPage.class, "8")) {
            super.onPageSelected();
            doPageShow();
            // This is the same key RefreshOnCreatedConsumer sets. A subclass with simple name
            // AllAssetsPage reads "doRefreshAllAssetsPage".
            String doRefresh = "doRefresh" + getClass().getSimpleName();
            onRefreshPage(doRefresh);
            // onResume also consumes refresh_my_create_page and created_changed, then resumes
            // running work.
            onResume();
        }
    }

    @Override
    public void onPageUnSelected() {
        if (!PatchProxy.applyVoid(this, RalviRiaOfCommonPage.class, "9")) {
            super.onPageUnSelected();
            // Running work pauses whenever the tab loses selection, even if the owner is still
            // resumed.
            onPause();
        }
    }

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    @Override
    public int layoutId() {
        return 2131558825;
    }

    @Override
    public void buildPage(@NotNull T viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, RalviRiaOfCommonPage.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The shared key is stored on the assets state before readArguments runs and before any
        // component is built from the view model.
        CommonAssetItem sharedState = viewModel.getAssetsState();
        String sharedKey = sharedViewModelKey();
        // The assignment is skipped when the PatchProxy gate on CommonAssetItem returns true.
        if (!PatchProxy.applyVoidOneRefs(sharedKey, sharedState, CommonAssetItem.class, "2")) {
            sharedState.shareKey = sharedKey;
        }
        viewModel.readArguments(this.bundle);
        ValmeDexUiComponent<?> filterListComponent = getFilterListComponent(viewModel);
        if (filterListComponent != null) {
            addComponent(filterListComponent, R.id.valmedex_view_stub_selector);
        }
        addComponent(new RalviRiaManagerBottomBar(viewModel.getBottomBar()), R.id.valmedex_stub_assets_bottombar);
        // The factory gets this page, so unmapped item types reach createItemComponent.
        addComponent(new ValmeDexRecycleViewComponent<>(viewModel.getItemListModel(), new ItemComponentFactory(viewModel, this)), R.id.valmedex_view_stub_recycle_view);
        // These five models are not added to the page. Each is shown only after it posts a
        // DialogResult with status 0: folder list, filter and detail open in a bottom
        // sheet, add folder and title in a dialog. Observers follow the activity lifecycle, not
        // the page's.
        GifshowActivity gifshowActivity = activity();
        // With no activity, none of the five observers is registered, and those models' results
        // open nothing from this page.
        if (gifshowActivity != null) {
            FenmeRexModel folderPageModel = viewModel.getSortViewModel();
            Lifecycle lifecycle = gifshowActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
            folderPageModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new SharedModelSheetInvoker(FolderListComponent.class, folderPageModel, gifshowActivity));
            FenmeRexModel filterModel = viewModel.getLoadViewModel();
            Lifecycle lifecycle2 = gifshowActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle2, "getLifecycle(...)");
            filterModel.onOutActionWithLifecycle(lifecycle2, DialogResult.class, new RvModelSheetInvoker(FilterPanelComponent.class, filterModel, gifshowActivity));
            // The add-folder model is read from the sort model, not from the page view model.
            RalviRiaOfAddFolderComponent.ViewModel addFolderViewModel = viewModel.getSortViewModel().getAddFolderViewModel();
            Lifecycle lifecycle3 = gifshowActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle3, "getLifecycle(...)");
            addFolderViewModel.onOutActionWithLifecycle(lifecycle3, DialogResult.class, new AddFolderDialogInvoker(RalviRiaOfAddFolderComponent.class, addFolderViewModel, gifshowActivity));
            FenmeRexModel detailModel = viewModel.getDetailComponent();
            Lifecycle lifecycle4 = gifshowActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle4, "getLifecycle(...)");
            detailModel.onOutActionWithLifecycle(lifecycle4, DialogResult.class, new DetailSheetInvoker(ValmeDexDownloadInfoComponent.class, detailModel, gifshowActivity));
            BatchDownloadingComponent.BatchDownloadingModel titleModel = viewModel.getCardViewModel();
            Lifecycle lifecycle5 = gifshowActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle5, "getLifecycle(...)");
            titleModel.onOutActionWithLifecycle(lifecycle5, DialogResult.class, new AssetDialogInvoker(BatchDownloadingComponent.class, titleModel, gifshowActivity));
        }
        // Filter events reach the view model through FilterEventConsumer. It is registered even
        // when there is no activity.
        observableRxEvent(ValmeDexAssetFilterEvent.class, new FilterEventConsumer<>(viewModel));
    }

    @Override
    public boolean onBackEvent() {
        Object result = PatchProxy.apply(this, RalviRiaOfCommonPage.class, "12");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        CommonAssetsPageViewModel pageViewModel = (CommonAssetsPageViewModel) pageViewModel();
        // The view model's own PatchProxy gate can supply the answer instead of the select-mode
        // check.
        Object patched = PatchProxy.apply(pageViewModel, CommonAssetsPageViewModel.class, "14");
        boolean handled;
        if (patched != PatchProxyResult.class) {
            handled = (Boolean) patched;
        } else if (Intrinsics.areEqual(pageViewModel.getAssetsState().getSelectMode().getValue(), Boolean.TRUE)) {
            // back first leaves the editing mode
            pageViewModel.clearSelection();
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Outside selection mode the base page decides what back does.
        return super.onBackEvent();
    }

    /**
     * After the base refresh the list's current position is set to 0, which scrolls it to the
     * top.
     */
    @Override
    public void refresh() {
        if (!PatchProxy.applyVoid(this, RalviRiaOfCommonPage.class, "5")) {
            super.refresh();
            ((CommonAssetsPageViewModel) model()).getItemListModel().getCurrentPosition().setValue(0);
        }
    }

    @Override
    public void scrollToTop() {
        // Only writes the list model's current position to 0. Unlike onRefreshPage, no reload is
        // requested.
        if (!PatchProxy.applyVoid(this, RalviRiaOfCommonPage.class, "6")) {
            ((CommonAssetsPageViewModel) pageViewModel()).getItemListModel().getCurrentPosition().setValue(0);
        }
    }

    public RalviRiaOfCommonPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle,
            @NotNull Class<T> viewModelClass) {
        // The null checks run after the super call, so a null argument reaches the base
        // constructor before it is rejected.
        super(lifecycleOwner, viewModelClass);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        this.bundle = bundle;
    }

    /**
     * Reached both from tab unselection and from a lifecycle pause, so pauseRunningWorks can run twice in
     * a row.
     */
    public final void onPause() {
        if (!PatchProxy.applyVoid(this, RalviRiaOfCommonPage.class, "11")) {
            ((CommonAssetsPageViewModel) pageViewModel()).pauseRunningWorks();
        }
    }

    /**
     * Consumes two flags in order. refresh_my_create_page goes through onRefreshPage and skips the
     * refresh while loading. created_changed refreshes without checking load state. Running work
     * resumes whenever a view model exists, even if neither flag was set.
     */
    public final void onResume() {
        if (!PatchProxy.applyVoid(this, RalviRiaOfCommonPage.class, "10")) {
            onRefreshPage("refresh_my_create_page");
            CommonAssetsPageViewModel ralviRiaOfCommonPageViewModel = (CommonAssetsPageViewModel) safeGetPageViewModel();
            if (ralviRiaOfCommonPageViewModel != null) {
                ConfigManager configManager = ConfigManager.INSTANCE;
                if (configManager.getBoolean("created_changed", false)) {
                    scrollToTop();
                    ralviRiaOfCommonPageViewModel.getItemListModel().getRefreshCallback().accept(true);
                    configManager.putBoolean("created_changed", Boolean.FALSE);
                }
                ralviRiaOfCommonPageViewModel.resumeRunningWorks();
            }
        }
    }

    /**
     * Static, so the drag listener's provider can call it with only the view model. It is true
     * only when select mode holds Boolean.TRUE, and a null value counts as false.
     */
    public static final boolean isEditing(CommonAssetsPageViewModel viewModel) {
        Object result = PatchProxy.applyOneRefsWithListener(viewModel, null, RalviRiaOfCommonPage.class, "13");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        boolean editing = Intrinsics.areEqual(viewModel.getAssetsState().getSelectMode().getValue(), Boolean.TRUE);
        PatchProxy.onMethodExit(RalviRiaOfCommonPage.class, "13");
        return editing;
    }

    /**
     * Builds a DragSelectTouchListener for the created recycler view and gives it a provider that
     * reads select mode on every call, not once. The listener can therefore stay attached while
     * editing mode is toggled.
     */
    public static final Unit attachDragSelectListener(CommonAssetsPageViewModel viewModel,
            ValmeDexRecycleViewModel.OnRecycleViewCreated event) {
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, event, null, RalviRiaOfCommonPage.class, "14");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(event, "it");
        RecyclerView recyclerView = event.recycleView;
        DragSelectTouchListener touchListener = new DragSelectTouchListener(event.recycleView);
        // drag selection is only active while the page is in editing mode
        Function0<Boolean> enabledProvider = () -> isEditing(viewModel);
        // The provider field is set only when the PatchProxy gate on DragSelectTouchListener
        // returns false.
        if (!PatchProxy.applyVoidOneRefs(enabledProvider, touchListener, DragSelectTouchListener.class, "1")) {
            touchListener.enabledProvider = enabledProvider;
        }
        // Each OnRecycleViewCreated event adds its own listener to the view it carries.
        recyclerView.addOnItemTouchListener(touchListener);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(RalviRiaOfCommonPage.class, "14");
        return unit;
    }

    /**
     * Forwards owner pause and resume to the page. Pause always reaches onPause. Resume is
     * forwarded only while the page is selected, so an unselected page neither consumes refresh
     * flags nor resumes work.
     */
    public final class PageLifecycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onPause(LifecycleOwner owner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, PageLifecycleObserver.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(owner, "owner");
            DefaultLifecycleObserver.super.onPause(owner);
            RalviRiaOfCommonPage.this.onPause();
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, PageLifecycleObserver.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(owner, "owner");
            if (RalviRiaOfCommonPage.this.isPageSelected()) {
                RalviRiaOfCommonPage.this.onResume();
            }
        }
    }
}
