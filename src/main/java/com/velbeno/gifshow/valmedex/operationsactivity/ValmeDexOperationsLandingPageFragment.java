/*
 * Runs the operations activity landing page: a collapsing header with a banner and title text
 * above a grid of works entered for one activity. buildPage reads the activity id and title from
 * the launching intent, configures the list view model for that activity and adds the banner,
 * header text and list components. onPageCreated then wires up taps, lifecycle visibility and
 * history-select events. onViewCreatedReady binds the views, fades the background as the app bar
 * collapses and requests the activity detail, whose result goes to ActivityInfoConsumer.
 * bannerState and bgTextState are shared: the components and this fragment both write to them.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.valmedex.ValmeDexApiFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedFromType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;

import valmedex.banner.BannerComponent;
import valmedex.banner.OperationsComponent;

import app.helper.ResUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ViewExtensionsKt;

import app.operations.ActivityInfoConsumer;
import app.operations.EmptyStateHandler;
import app.operations.ErrorLogger;

import report.ReportPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.evmero.report.EvmeroLogger;

import schedulers.AppSchedulers;

import io.reactivex.disposables.Disposable;

import app.display2.ScreenUtils;
import hi2.UriParamUtils;

public final class ValmeDexOperationsLandingPageFragment extends FenmeRexFragment {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Header text state handed to OperationsComponent; its alpha follows the app bar collapse, and
     * its title is set from activityTitle when that title is non-empty.
     */
    @NotNull
    public OperationsComponent.OperationsModel bgTextState;
    /**
     * Banner state handed to BannerComponent; buildPage sets its title only when activityTitle is
     * non-empty.
     */
    @NotNull
    public BannerComponent.BannerModel bannerState;
    public View bgView;
    /**
     * Set by buildPage from the intent, then used for the list view model, the detail request and
     * opening the template page.
     */
    public String activityId;
    /**
     * Filled only from the intent extra; when the intent carries a data URI, the title keeps the
     * value the constructor gave it.
     */
    public String activityTitle;
    public AppBarLayout appBarLayout;
    public View backButton;
    public ViewGroup contributionsEmptyView;
    /**
     * Holds the activity detail request so that onDestroy can dispose of it.
     */
    @Nullable
    public Disposable disposable;
    public ViewGroup operationsContainer;
    public View publishButton;
    /**
     * Set in onPageCreated to an OperationsSetupTask built for this page.
     */
    @Nullable
    public Runnable pendingTask;
    /** Shares this page's view models under pageTag, the key its list's tap hands the feed page. */
    public final void setPageTag(@NotNull String pageTag) {
        registerSharedKey(pageTag);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object apply = PatchProxy.applyOneRefs(bundle, this, ValmeDexOperationsLandingPageFragment.class, "3");
        // Returns a new Page unless a patch supplies a page; that Page carries the build and
        // wiring steps.
        return apply != PatchProxyResult.class ? (FenmeRexPage) apply : new Page();
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.applyVoid(this, ValmeDexOperationsLandingPageFragment.class, "4")) {
            // Disposing first stops the detail result from reaching ActivityInfoConsumer after
            // destruction; the field is null if the request was never started.
            Disposable disposable2 = this.disposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
            super.onDestroy();
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (!PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexOperationsLandingPageFragment.class, "2")) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreatedReady(view, bundle);
            setPageTag("ValmeDexOperationsLandingPageFragment");
            View findViewById = view.findViewById(R.id.iv_valmedex_back);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.backButton = findViewById;
            View findViewById2 = view.findViewById(R.id.btn_valmedex_publish);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.publishButton = findViewById2;
            View findViewById3 = view.findViewById(R.id.appBarLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.appBarLayout = (AppBarLayout) findViewById3;
            View findViewById4 = view.findViewById(R.id.bgView);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.bgView = findViewById4;
            View findViewById5 = view.findViewById(R.id.valmedex_operations_container);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            this.operationsContainer = (ViewGroup) findViewById5;
            View findViewById6 = view.findViewById(R.id.valmedex_operations_contributions_empty);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
            this.contributionsEmptyView = (ViewGroup) findViewById6;
            // Each bound field is re-read behind a null check that throws an
            // uninitialized-property exception naming the field, even though each findViewById
            // result was already checked above.
            View view2 = this.backButton;
            AppBarLayout appBarLayout2 = null;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIvBack");
                view2 = null;
            }
            // Back goes to the host activity's onBackPressed, and nothing happens if the fragment
            // has no activity.
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        ComponentActivity activity = ValmeDexOperationsLandingPageFragment.this.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }
            });
            AppBarLayout appBarLayout3 = this.appBarLayout;
            if (appBarLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
            } else {
                appBarLayout2 = appBarLayout3;
            }
            // Fades the background in while the app bar collapses.
            appBarLayout2.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                // A fallback limit of 132 dp, which is kept whenever a callback finds no activity.
                public float maxOffset = ScreenUtils.dpToPx(ValmeDexOperationsLandingPageFragment.this.getSafeContext(), 132.0F);

                @Override
                public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                    if (!PatchProxy.applyVoidObjectInt(getClass(), "1", this, layout, verticalOffset)) {
                        FragmentActivity activity = ValmeDexOperationsLandingPageFragment.this.getActivity();
                        if (activity != null) {
                            // The limit is nine sixteenths of the screen height minus the status
                            // bar and 60 dp. For example, a 1920 px screen with a 60 px status bar
                            // and 60 dp = 180 px gives 1080 - 60 - 180 = 840 px.
                            maxOffset = ScreenUtils.getScreenSize(activity).y * 9 / 16.0F - ScreenUtils.getStatusBarHeight(activity) - ResUtils.dpToPx(60.0F);
                        }
                        // verticalOffset is 0 when the bar is expanded and grows more negative as
                        // it collapses; an offset of -420 against an 840 limit gives an alpha of
                        // 0.5.
                        float alpha = Math.abs(verticalOffset) / maxOffset;
                        float offset = Math.abs(verticalOffset);
                        float limit = maxOffset;
                        View background = null;
                        // Past the limit, alpha is held at 1, so neither the background nor the
                        // header text goes beyond full opacity.
                        if (offset <= limit) {
                            View bgView2 = ValmeDexOperationsLandingPageFragment.this.bgView;
                            if (bgView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBgView");
                            } else {
                                background = bgView2;
                            }
                            background.setAlpha(alpha);
                            // The header text's alpha moves with the background so that both fade
                            // together.
                            ValmeDexOperationsLandingPageFragment.this.bgTextState.getAlpha().setValue(alpha);
                        } else {
                            View bgView2 = ValmeDexOperationsLandingPageFragment.this.bgView;
                            if (bgView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBgView");
                            } else {
                                background = bgView2;
                            }
                            background.setAlpha(1.0F);
                            ValmeDexOperationsLandingPageFragment.this.bgTextState.getAlpha().setValue(1.0F);
                        }
                    }
                }
            });
            View view3 = this.bgView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBgView");
                view3 = null;
            }
            // Posted to the view's queue so that it runs after the pending layout, when getHeight
            // returns the measured height rather than 0.
            view3.post(new Runnable() {
                @Override
                public final void run() {
                    if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                        View mBgView = ValmeDexOperationsLandingPageFragment.this.bgView;
                        View bgView = null;
                        if (mBgView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBgView");
                            mBgView = null;
                        }
                        View bgView2 = ValmeDexOperationsLandingPageFragment.this.bgView;
                        if (bgView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBgView");
                        } else {
                            bgView = bgView2;
                        }
                        // Grows the background by the status bar height so it also covers the area
                        // behind the full-screen status bar. It is posted once per
                        // onViewCreatedReady, so the height is added once per view creation.
                        ViewExtensionsKt.setHeight(mBgView, bgView.getHeight() + ScreenUtils.getStatusBarHeight(ValmeDexOperationsLandingPageFragment.this.getSafeContext()));
                    }
                }
            });
            // A patch may take over the whole detail request, in which case disposable stays null.
            if (!PatchProxy.applyVoid(this, ValmeDexOperationsLandingPageFragment.class, "6")) {
                // The request uses activityId as it stands at this point. It subscribes on the API
                // scheduler and delivers its result or error on the main thread, with errors going
                // to ErrorLogger.
                this.disposable = ValmeDexApiFactory.getService().getActivityDetail(this.activityId).subscribeOn(AppSchedulers.rtfApiScheduler).observeOn(AppSchedulers.mainScheduler).subscribe(new ActivityInfoConsumer(this), ErrorLogger.INSTANCE);
            }
        }
    }

    public ValmeDexOperationsLandingPageFragment() {
        // Gives the strings and both states non-null starting values, so buildPage, the listeners
        // and the components can read them before any intent data is applied.
        if (!PatchProxy.applyVoid(this, ValmeDexOperationsLandingPageFragment.class, "1")) {
            this.activityId = "";
            this.activityTitle = "";
            this.bgTextState = new OperationsComponent.OperationsModel();
            this.bannerState = new BannerComponent.BannerModel();
        }
    }

    /**
     * Binds the page to a ValmeDexHomeListViewModel. buildPage and onPageCreated receive it as a
     * ValmeDexPageViewModel and cast it back.
     */
    public final class Page extends FenmeRexPage {
        public Page() {
            super(ValmeDexOperationsLandingPageFragment.this, ValmeDexHomeListViewModel.class);
        }

        @Override
        public void onPageCreated(ValmeDexPageViewModel model) {
            ValmeDexHomeListViewModel valmeDexHomeListViewModel = (ValmeDexHomeListViewModel) model;
            if (!PatchProxy.applyVoidOneRefs(valmeDexHomeListViewModel, this, Page.class, "4")) {
                // After the null check, the list's layout config is cast to a grid config, so a
                // non-grid config throws ClassCastException; grid rows get 16 dp of vertical
                // spacing.
                Intrinsics.checkNotNullParameter(valmeDexHomeListViewModel, "viewModel");
                ((ValmeDexRecycleViewModel.GridLayoutConfig) valmeDexHomeListViewModel.getRecycleViewModel().getLayoutConfig()).setVerticalSpacing(ResUtils.dpToPx(16.0F));
                // One listener serves every work item through the work item view model's selection
                // callback.
                ItemClickListener itemClickListener = new ItemClickListener<>(ValmeDexOperationsLandingPageFragment.this, valmeDexHomeListViewModel);
                valmeDexHomeListViewModel.getAdapter().setFromType(ValmeDexFeedFromType.HOME_LIST);
                valmeDexHomeListViewModel.getWorkItemViewModel().setSelectionCallback(itemClickListener);
                Lifecycle lifecycle = getLifecycleOwner().getLifecycle();
                // Tied to the page's lifecycle owner, so the list's visible flag follows the
                // page's resume and pause.
                lifecycle.addObserver(new LandingListVisibilityObserver(valmeDexHomeListViewModel));
                ValmeDexOperationsLandingPageFragment valmeDexOperationsLandingPageFragment2 = ValmeDexOperationsLandingPageFragment.this;
                // The task is only stored here; this method does not run it.
                valmeDexOperationsLandingPageFragment2.pendingTask = new OperationsSetupTask(valmeDexOperationsLandingPageFragment2, this);
                // Every history-select event reaches HistorySelectConsumer, which acts only on
                // those marked as coming from "Operations".
                observableRxEvent(ValmeDexHistorySelectEvent.class, new HistorySelectConsumer(this, valmeDexOperationsLandingPageFragment2));
            }
        }

        @Override
        @Nullable
        public ReportPage buildReportPage() {
            Object apply = PatchProxy.apply(this, Page.class, "1");
            // Reports the page under a fixed event name unless a patch supplies a different report
            // page.
            return apply != PatchProxyResult.class ? (ReportPage) apply : EvmeroLogger.createEvent("KLAPP_ACTIVITY_PAGE");
        }

        @Override
        public void buildPage(ValmeDexPageViewModel model) {
            ValmeDexHomeListViewModel valmeDexHomeListViewModel2 = (ValmeDexHomeListViewModel) model;
            if (!PatchProxy.applyVoidOneRefs(valmeDexHomeListViewModel2, this, Page.class, "2")) {
                Intrinsics.checkNotNullParameter(valmeDexHomeListViewModel2, "viewModel");
                // str takes the title from the intent extra and stays empty when that extra is
                // absent.
                String str = "";
                // This block resolves activityId and activityTitle before the list view model is
                // configured, because both values are read right after it.
                if (!PatchProxy.applyVoid(this, Page.class, "3")) {
                    Uri uri = null;
                    Activity activity = ValmeDexOperationsLandingPageFragment.this.getActivity();
                    Intent activityIntent;
                    if (!(activity == null || (activityIntent = activity.getIntent()) == null)) {
                        uri = activityIntent.getData();
                    }
                    // A data URI takes priority: activityId comes from its id query parameter and
                    // the title is not read at all. Without a URI, both values come from the
                    // intent extras, and absent extras leave empty strings.
                    if (uri != null) {
                        String queryId = UriParamUtils.getQueryParameter(uri, "id");
                        Intrinsics.checkNotNullExpressionValue(queryId, "getQueryParameterFromUri(...)");
                        ValmeDexOperationsLandingPageFragment.this.activityId = queryId;
                    } else {
                        ValmeDexOperationsLandingPageFragment valmeDexOperationsLandingPageFragment = ValmeDexOperationsLandingPageFragment.this;
                        Activity activity2 = valmeDexOperationsLandingPageFragment.getActivity();
                        Intent intent = activity2 != null ? activity2.getIntent() : null;
                        String operationsId;
                        if (intent == null || (operationsId = intent.getStringExtra("operations_activity_id")) == null) {
                            operationsId = "";
                        }
                        valmeDexOperationsLandingPageFragment.activityId = operationsId;
                        ValmeDexOperationsLandingPageFragment valmeDexOperationsLandingPageFragment2 = ValmeDexOperationsLandingPageFragment.this;
                        Activity activity3 = valmeDexOperationsLandingPageFragment2.getActivity();
                        Intent intent2 = activity3 != null ? activity3.getIntent() : null;
                        String title;
                        if (!(intent2 == null || (title = intent2.getStringExtra("operations_activity_title")) == null)) {
                            str = title;
                        }
                        valmeDexOperationsLandingPageFragment2.activityTitle = str;
                    }
                    // Only a non-empty title is pushed to the banner and header text states;
                    // otherwise both keep their current titles.
                    if (ValmeDexOperationsLandingPageFragment.this.activityTitle.length() > 0) {
                        ValmeDexOperationsLandingPageFragment.this.bannerState.getTitle().setValue(ValmeDexOperationsLandingPageFragment.this.activityTitle);
                        ValmeDexOperationsLandingPageFragment.this.bgTextState.getTitle().setValue(ValmeDexOperationsLandingPageFragment.this.activityTitle);
                    }
                }
                valmeDexHomeListViewModel2.getWorkItemViewModel().workFromType = ValmeDexHomeWorkFromType.OPERATIONS;
                String operationsActivityId = ValmeDexOperationsLandingPageFragment.this.activityId;
                // Copies the activity id into the list view model unless a patch handles the
                // setter. This happens before switchListType is called.
                if (!PatchProxy.applyVoidOneRefs(operationsActivityId, valmeDexHomeListViewModel2, ValmeDexHomeListViewModel.class, "4")) {
                    Intrinsics.checkNotNullParameter(operationsActivityId, "<set-?>");
                    valmeDexHomeListViewModel2.activityId = operationsActivityId;
                }
                valmeDexHomeListViewModel2.switchListType(ValmeDexHomeListViewModel.ListType.OPERATIONS_ACTIVITY);
                // Each component is placed into its own view stub. The banner and header text
                // components receive the state objects that the title logic and the offset
                // listener write to.
                addComponent(new BannerComponent(ValmeDexOperationsLandingPageFragment.this.bannerState), R.id.valmedex_view_stub_banner);
                addComponent(new OperationsComponent(ValmeDexOperationsLandingPageFragment.this.bgTextState), R.id.valmedex_view_stub_bg_text);
                // The list component builds its rows through ValmeDexHomeListItemFactory, over the
                // same recycle view model that ItemClickListener reads.
                addComponent(new ValmeDexRecycleViewComponent<>(valmeDexHomeListViewModel2.getRecycleViewModel(), new ValmeDexHomeListItemFactory(valmeDexHomeListViewModel2)), R.id.valmedex_view_stub_recycle_view);
                Lifecycle lifecycle = getLifecycleOwner().getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
                Class eventType = ValmeDexHomeFeedViewModel.FeedState.class;
                // FeedState events from the list view model go to EmptyStateHandler, with the
                // subscription bound to this page's lifecycle.
                valmeDexHomeListViewModel2.onOutAction(lifecycle, eventType, new EmptyStateHandler(valmeDexHomeListViewModel2, ValmeDexOperationsLandingPageFragment.this));
            }
        }

        @Override
        public int layoutId() {
            return 2131558830;
        }
    }
}
