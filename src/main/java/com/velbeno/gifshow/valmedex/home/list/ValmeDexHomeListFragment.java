/*
 * Hosts one home-feed list tab. onCreate reads the lazy-init flag and the page type from the
 * arguments before the base class runs. createPage returns a HomeListPage. Its buildPage puts a
 * recycler component with ComponentFactory into the stub, and onPageCreated wires the view model:
 * category, list type, cache key, item click handler, a prefetch manager shared with the work-list
 * model, pager selection sync and a lifecycle visibility observer. scrollToTop and
 * setFinishCallback reach the view model through the page, so they do nothing before it exists.
 */
package com.velbeno.gifshow.valmedex.home.list;

import android.os.Bundle;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment2.Scrollable;

public final class ValmeDexHomeListFragment
extends FenmeRexFragment
implements Scrollable {
    @NotNull
    public static final ValmeDexHomeListFragment.Companion Companion = new ValmeDexHomeListFragment.Companion(null);
    /**
     * Read from the "fragment_lazy_init" argument in onCreate; false when there are no arguments.
     */
    public boolean lazyInit;
    @NotNull
    public String homePageType;
    public boolean needsRefresh;

    /**
     * A home list consumes no back press.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean isLazyInit() {
        return this.lazyInit;
    }

    public ValmeDexHomeListFragment() {
        // When PatchProxy takes over construction, homePageType and needsRefresh are not
        // initialised here.
        if (PatchProxy.applyVoid(this, ValmeDexHomeListFragment.class, "1")) {
            return;
        }
        this.homePageType = "";
        this.needsRefresh = true;
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeListFragment.class, "5")) {
            return;
        }
        FenmeRexPage page = getPage();
        // Before the page is created there is nothing to scroll.
        if (page == null) {
            return;
        }
        ValmeDexPageViewModel model = page.model();
        // A model of any other type is left alone.
        if (model instanceof ValmeDexHomeListViewModel) {
            ValmeDexHomeListViewModel viewModel = (ValmeDexHomeListViewModel) model;
            // Slot "12" of the view model can replace the reset with its own handling.
            if (!PatchProxy.applyVoid(viewModel, ValmeDexHomeListViewModel.class, "12")) {
                // Position 0 is the list's first item.
                viewModel.recycleViewModel.getCurrentPosition().setValue(0);
            }
        }
    }

    @Override
    public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexHomeListFragment.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "callback");
        // While the fragment is not resumed, the callback is dropped and never called.
        if (isResumed()) {
            FenmeRexPage page = getPage();
            ValmeDexPageViewModel model;
            if (page != null) {
                model = page.model();
            } else {
                model = null;
            }
            if (model instanceof ValmeDexHomeListViewModel) {
                ValmeDexHomeListViewModel viewModel = (ValmeDexHomeListViewModel) model;
                // The once-only callback is registered before the refresh is triggered, so that
                // refresh's result reaches it.
                viewModel.getRecycleViewModel().addOnceRefreshCallback(new FinishResultCallback<>(callback));
                // Invoking the refresh callback with false starts the refresh whose result ends in
                // callback.onFinish.
                viewModel.getRecycleViewModel().getRefreshCallback().accept(Boolean.FALSE);
            }
        }
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object object = PatchProxy.applyOneRefs(bundle, this, ValmeDexHomeListFragment.class, "3");
        if (object != PatchProxyResult.class) {
            return (FenmeRexPage) object;
        }
        return new HomeListPage();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexHomeListFragment.class, "2")) {
            return;
        }
        Bundle arguments = getArguments();
        boolean z = false;
        // Missing arguments leave lazyInit false.
        if (arguments != null) {
            z = arguments.getBoolean("fragment_lazy_init", false);
        }
        this.lazyInit = z;
        Bundle arguments2 = getArguments();
        String string;
        // Both missing arguments and a missing key fall back to the empty string.
        if (arguments2 == null || (string = arguments2.getString("home_page_type")) == null) {
            string = "";
        }
        this.homePageType = string;
        // The fields are set before super.onCreate, so whatever it starts can already see the page
        // type.
        super.onCreate(bundle);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Inner page; it reads the enclosing fragment's homePageType when the page is created.
     */
    public final class HomeListPage
    extends FenmeRexPage {

        public HomeListPage() {
            // The view model class given here decides the model type that buildPage and
            // onPageCreated cast to.
            super(ValmeDexHomeListFragment.this, ValmeDexHomeListViewModel.class);
        }

        @Override
        public void buildPage(ValmeDexPageViewModel model) {
            ValmeDexHomeListViewModel viewModel = (ValmeDexHomeListViewModel) model;
            if (!PatchProxy.applyVoidOneRefs(viewModel, this, HomeListPage.class, "1")) {
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                // A single recycler component fills the valmedex_stub_home_list stub. Its items
                // come from ComponentFactory over the same view model.
                addComponent(new ValmeDexRecycleViewComponent<>(viewModel.getRecycleViewModel(),
                        new ComponentFactory(viewModel)), R.id.valmedex_stub_home_list);
            }
        }

        @Override
        public void onPageCreated(ValmeDexPageViewModel model) {
            ValmeDexHomeListViewModel viewModel = (ValmeDexHomeListViewModel) model;
            if (!PatchProxy.applyVoidOneRefs(viewModel, this, HomeListPage.class, "2")) {
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                // The category is set before the list type is switched and the cache key is set.
                viewModel.category = ValmeDexHomeListFragment.this.homePageType;
                viewModel.switchListType(ValmeDexHomeListViewModel.ListType.RECOMMEND);
                // each tab keeps its first page under its own page type, e.g. "home_list_skit"
                viewModel.listLoader.setCacheKey("home_list_" + ValmeDexHomeListFragment.this.homePageType);
                // The listener gets this page so it can read the page model's source tag at click
                // time.
                ItemClickListener itemClickListener = new ItemClickListener<>(ValmeDexHomeListFragment.this, this, viewModel);
                viewModel.getAdapter().setFromType(ValmeDexFeedFromType.HOME_LIST);
                viewModel.getWorkItemViewModel().setSelectionCallback(itemClickListener);
                ValmeDexPrefetchManager valmeDexPrefetchManager = new ValmeDexPrefetchManager();
                // One prefetch manager instance is stored on both the work-list model and the view
                // model. Slot "2" of the view model can replace that assignment.
                if (!PatchProxy.applyVoidOneRefs(valmeDexPrefetchManager, viewModel, ValmeDexHomeListViewModel.class, "2")) {
                    viewModel.getWorkListModel().prefetchManager = valmeDexPrefetchManager;
                    viewModel.prefetchManager = valmeDexPrefetchManager;
                }
                // This closes the loop with ItemClickListener: a click sets the pager position,
                // and pager selections flow back into the list position.
                viewModel.getWorkListModel().setOnPageSelectedListener(new PageChangeListener<>(viewModel));
                // The observer is bound to the page's lifecycle owner, not to the fragment itself.
                getLifecycleOwner().getLifecycle().addObserver(new HomeListVisibilityObserver(viewModel));
            }
        }

        @Override
        public int layoutId() {
            return 2131558822;
        }
    }
}
