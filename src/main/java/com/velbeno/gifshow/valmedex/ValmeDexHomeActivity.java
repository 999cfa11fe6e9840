/*
 * Hosts the home screen. The constructor creates a HomePageController, and onCreate has it build
 * the four tab fragments (added hidden in one transaction), the settings fragment and the drawer
 * views, then binds data, observes the bottom-bar page type and routes the launch intent;
 * onNewIntent routes later intents. Each resume reports the open URL and, once privacy is agreed,
 * growth info with the OAID, waiting for an RxBus OaidReadyEvent until then; gaining focus checks
 * the clipboard and consumes share deep links. Orientation changes toggle full screen and drawer
 * locking, and onDestroy cancels AppScope.scope. Most methods first offer the call to PatchProxy
 * and, when that yields a result, return it instead of running their body.
 */
package com.velbeno.gifshow.valmedex;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelStore;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexShrinkBaseActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexWindowUtil;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.gifshow.valmedex.kcmpslidesetting.ValmeDexSlideSettingKCMPFragment;
import com.velbeno.gifshow.valmedex.main.HomePageController;
import com.velbeno.gifshow.valmedex.main.HomeViewModel;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;
import com.velbeno.gifshow.valmedex.my.kmp.ValmeDexMyKCMPFragment;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import action.ActionResult;
import android.view.WindowManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import uiutil.ScreenUtils;
import statusbar.StatusBarUtils;
import uiutil.StringUtilsKt;

import app.helper.NavigationBarUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import statelistener.BundleListener;

import report.EventReporter;

import kotlinx.coroutines.CoroutineScopeKt;

import app.foreground.AppScope;
import launch.ReturnHomeRunnable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import intenthandler.IntentHandler;

import app.appraise.EdgeToEdgeHelper;
import app.insets.ValmeDexUtils;
import app.appraise.ThemeHelper;

import drawer.DrawerStateListener;
import drawer.SettingClickListener;

import app.cyvadex.JumpPageUtil;
import app.cyvadex.LoginHelper;

import session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import nsr.NsrLifecycleListener;

import app.valmedex.session.AccountHolder;

import rxutil.AppSchedulers;

import valmedex.api.ApiClient;

import rxscheduler.BackgroundSchedulers;

import network.ResponseMapper;

import clipboard.ClipboardErrorCallback;
import clipboard.ClipboardPicker;
import clipboard.ClipboardSuccessCallback;

import oaidevent.OaidReadyEvent;

import hometab.HomeTabObserver;

import kcmp.KcmpConfig;

import privacy.PrivacyGate;

import oaid.OaidProvider;

import app.context.AppContextHolder;

import debug.DebugFlags;

import component.ComponentInjector;

import service.ServiceLocator;

import app.activate.ActivateReporter;

public final class ValmeDexHomeActivity extends ValmeDexShrinkBaseActivity implements NsrLifecycleListener {
    public static final Companion companion = new Companion(null);

    /**
     * Weak so that this static does not keep a destroyed activity alive; it is set in onCreate and
     * read through getInstance, which also filters out finishing activities.
     */
    @Nullable
    public static WeakReference<ValmeDexHomeActivity> instance;

    /**
     * Created in the constructor with this activity, so it exists before onCreate; it owns the tab
     * fragments, the drawer views and the view model used below.
     */
    @NotNull
    public HomePageController homePage;
    /**
     * Set once a non-empty OAID has been read, after which onResume skips all OAID work; it stays
     * false when the OAID read is empty, so the next resume tries again.
     */
    public boolean oaidReady;
    /**
     * Bottom padding of the decor view saved by enterFullScreen, or -1 when nothing is saved;
     * exitFullScreen restores only when it is 0 or more.
     */
    public int savedBottomPadding;

    @Nullable
    private Disposable oaidReadyDisposable;

    @NotNull
    public String logTag;

    @NotNull
    public final HomePageController getHomePage() {
        return this.homePage;
    }

    public ValmeDexHomeActivity() {
        // The PatchProxy check runs before any field is set, so a patched constructor leaves
        // logTag, homePage and savedBottomPadding at their defaults.
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "1")) {
            return;
        }
        this.logTag = "ValmeDexHomeActivity";
        this.homePage = new HomePageController(this);
        // -1 marks that no padding is saved yet.
        this.savedBottomPadding = -1;
    }

    @Override
    @Nullable
    public String getUrl() {
        return "valmedex://home";
    }

    @Override
    public boolean isImmersive() {
        Object apply = PatchProxy.apply(this, ValmeDexHomeActivity.class, "8");
        // PatchProxyResult.class is the sentinel for no patch applied; any other value is taken as
        // the patched result.
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return EdgeToEdgeHelper.INSTANCE.isEdgeToEdgeSupported(this);
    }

    @Override
    public int getLayoutResId() {
        Object apply = PatchProxy.apply(this, ValmeDexHomeActivity.class, "10");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Throws NullPointerException if homePage was never set; otherwise returns a fixed layout
        // resource id.
        Objects.requireNonNull(this.homePage);
        return 2131558856;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "4")) {
            return;
        }
        // The home page sees the back press first; the inherited handling runs only when
        // onBackEvent returns false.
        if (this.homePage.onBackEvent()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "9")) {
            return;
        }
        super.onDestroy();
        // Disposing here stops OaidReadyConsumer from calling reportGrowthInfo after the activity
        // is gone.
        if (this.oaidReadyDisposable != null) {
            this.oaidReadyDisposable.dispose();
        }
        AppScope appScope = AppScope.INSTANCE;
        Objects.requireNonNull(appScope);
        if (!PatchProxy.applyVoid(appScope, AppScope.class, "11")) {
            // Cancelling the whole scope also cancels the backgroundJob that ResetObserver
            // launched in it.
            CoroutineScopeKt.cancel(AppScope.scope, null);
        }
        KLogger.info(this.logTag, "onDestroy");
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "3")) {
            return;
        }
        super.onResume();
        GeneralTracker generalTracker = GeneralTracker.INSTANCE;
        Intent intent = getIntent();
        Uri data;
        String openUrl;
        // Falls back to an empty string when there is no intent, no data or no string form, so the
        // tracker never gets null; an intent without data reports "".
        if (intent == null || (data = intent.getData()) == null || (openUrl = data.toString()) == null) {
            openUrl = "";
        }
        Objects.requireNonNull(generalTracker);
        // The open URL is reported on every resume, before and apart from the OAID checks; once
        // onWindowFocusChanged has consumed a deep link it clears the intent data, so later
        // resumes report "".
        if (!PatchProxy.applyVoidOneRefs(openUrl, generalTracker, GeneralTracker.class, "3")) {
            Intrinsics.checkNotNullParameter(openUrl, "openUrl");
            ActivateReporter.INSTANCE.handleOpenUrl(openUrl);
        }
        // A non-empty OAID was already read, so there is nothing more to do on this resume.
        if (this.oaidReady) {
            return;
        }
        // With privacy agreed the OAID is read directly and growth info is reported even when the
        // OAID is empty; oaidReady then stays false and the read repeats on the next resume.
        if (PrivacyGate.isAgreed()) {
            String oaid = OaidProvider.getOAID();
            Intrinsics.checkNotNullExpressionValue(oaid, "getOAID(...)");
            this.oaidReady = oaid.length() > 0;
            reportGrowthInfo();
            return;
        }
        // Until privacy is agreed, wait for an OaidReadyEvent; the check keeps repeated resumes
        // from stacking subscriptions, and a disposed subscription is replaced.
        if (this.oaidReadyDisposable == null || this.oaidReadyDisposable.isDisposed()) {
            this.oaidReadyDisposable = RxBus.INSTANCE.toObservable(OaidReadyEvent.class).subscribe(new OaidReadyConsumer());
        }
    }

    public final int getTopInset() {
        Object apply = PatchProxy.apply(this, ValmeDexHomeActivity.class, "11");
        // Returns 0 unless a patch supplies a value.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : 0;
    }

    @Override
    public void onSkip() {
    }

    public final void reportGrowthInfo() {
        // Builds a GROWTH_CHANNEL event from the device id, package name and current OAID and
        // sends it through EventReporter. Each tracker and reporter step first defers to
        // PatchProxy, and a patched step skips everything nested inside it.
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "5")) {
            return;
        }
        GeneralTracker generalTracker = GeneralTracker.INSTANCE;
        Objects.requireNonNull(generalTracker);
        if (!PatchProxy.applyVoidOneRefs(this, generalTracker, GeneralTracker.class, "1")) {
            Intrinsics.checkNotNullParameter(this, "activity");
            ActionResult actionResult = ActionResult.INSTANCE;
            Objects.requireNonNull(actionResult);
            PatchProxy.applyVoid(actionResult, ActionResult.class, "1");
            ActivateReporter activateReporter = ActivateReporter.INSTANCE;
            Objects.requireNonNull(activateReporter);
            if (!PatchProxy.applyVoidOneRefs(this, activateReporter, ActivateReporter.class, "5")) {
                Intrinsics.checkNotNullParameter(this, "activity");
                HashMap hashMap = new HashMap();
                hashMap.put("did", AppContextHolder.deviceId);
                hashMap.put("package_name", AppContextHolder.packageName);
                hashMap.put("oaid", OaidProvider.getOAID());
                // A logged-out user gets no uid key at all rather than an empty one.
                if (QCurrentUser.me().isLogined()) {
                    hashMap.put("uid", QCurrentUser.ME.getId());
                }
                EventReporter.reportEvent(this, "GROWTH_CHANNEL", hashMap);
            }
        }
    }

    public final void enterFullScreen() {
        // Lets the window draw past the screen limits and zeroes the decor view's bottom padding.
        // The old padding is saved only when nothing is saved yet, so a second call cannot
        // overwrite it with 0: padding 48 is saved as 48 and set to 0, and calling again leaves 48
        // saved.
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "15")) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        if (this.savedBottomPadding < 0) {
            this.savedBottomPadding = decorView.getPaddingBottom();
        }
        decorView.setPadding(decorView.getPaddingLeft(), decorView.getPaddingTop(), decorView.getPaddingRight(), 0);
    }

    public final void exitFullScreen() {
        // Undoes enterFullScreen only when padding was saved; at -1 (never entered, or already
        // exited) it does nothing, not even clearing the flag. Resetting to -1 lets the next
        // enterFullScreen save afresh.
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "16")) {
            return;
        }
        int bottomPadding = this.savedBottomPadding;
        if (bottomPadding >= 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            decorView.setPadding(decorView.getPaddingLeft(), decorView.getPaddingTop(), decorView.getPaddingRight(), bottomPadding);
            this.savedBottomPadding = -1;
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        if (PatchProxy.applyVoidOneRefs(configuration, this, ValmeDexHomeActivity.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // This branch calls ValmeDexWindowUtil.onLandscape; every other orientation takes the
        // portrait path below.
        if (configuration.orientation == 2) {
            // A patch can decide the explore test; otherwise it compares the bottom bar's current
            // page type with EXPLORE, and a null value counts as not explore.
            Object apply = PatchProxy.apply(this, ValmeDexHomeActivity.class, "17");
            boolean isExplorePage = apply != PatchProxyResult.class
                    ? ((Boolean) apply).booleanValue()
                    : ((HomeViewModel) this.homePage.model()).getBottomBar().getPageType().getValue() == ValmeDexHomeBottomBar.HomePageType.EXPLORE;
            // Full screen only for the explore page on a non-immersive window; any other landscape
            // case restores the saved padding.
            if (isExplorePage && !isImmersive()) {
                enterFullScreen();
            } else {
                exitFullScreen();
            }
            // The drawer stays locked while in landscape; the portrait path unlocks it again.
            this.homePage.setDrawerLocked(true);
            ValmeDexWindowUtil.onLandscape(getWindow());
            return;
        }
        // Restores the padding before the portrait window setup; this does nothing when full
        // screen was never entered.
        exitFullScreen();
        ValmeDexWindowUtil.onPortrait(getWindow());
        this.homePage.setDrawerLocked(false);
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexHomeActivity.class, "6")) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls in onResume and onWindowFocusChanged see the new
        // intent's URL. handleIntent gets false here and true from onCreate.
        setIntent(intent);
        if (intent != null) {
            this.homePage.handleIntent(intent, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexHomeActivity.class, "2")) {
            return;
        }
        try {
            // Window features must be requested before content is added, so this runs ahead of
            // super.onCreate; a failure is only logged and creation goes on.
            getWindow().requestFeature(13);
        } catch (Exception e2) {
            KLogger.error(this.logTag, "[onCreate]requestFeature error", e2);
        }
        // Set before the rest of setup so getInstance can already return this activity.
        instance = new WeakReference<>(this);
        ThemeHelper.applyTheme(this, getWindow());
        LoginHelper loginHelper = LoginHelper.instance;
        Objects.requireNonNull(loginHelper);
        if (!PatchProxy.applyVoidOneRefs(this, loginHelper, LoginHelper.class, "1")) {
            Intrinsics.checkNotNullParameter(this, "activity");
            // Stores this activity in LoginHelper.loginActivity unless the call is patched.
            LoginHelper.loginActivity = this;
        }
        DrawerLayout layout = null;
        // Passing null keeps fragments from being restored from saved state
        super.onCreate(null);
        NavigationBarUtil.setNavigationBarColor(getWindow(), getResources().getColor(2131102816));
        StatusBarUtils.setStatusBar(this, 0, false);
        SessionManager.INSTANCE.start();
        FenmeRexPage page = this.homePage;
        ViewModelStore viewModelStore = getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "getViewModelStore(...)");
        // The page is initialised with this activity's ViewModelStore before its rootView is
        // handed to ComponentInjector.
        page.init(this, viewModelStore);
        ComponentInjector.inject(this, this.homePage.rootView());
        HomePageController homePageController = this.homePage;
        Objects.requireNonNull(homePageController);
        // Fragment setup on the controller's fields: each fragment is created only while its field
        // is still null, so existing instances are reused.
        if (!PatchProxy.applyVoidOneRefs(null, homePageController, HomePageController.class, "7")) {
            FragmentManager supportFragmentManager = homePageController.homeActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            if (homePageController.homeTabFragment == null) {
                homePageController.homeTabFragment = new ValmeDexHomeTabFragment();
            }
            if (homePageController.exploreFragment == null) {
                ValmeDexExploreFragment valmeDexExploreFragment = new ValmeDexExploreFragment();
                homePageController.exploreFragment = valmeDexExploreFragment;
                valmeDexExploreFragment.setInitiallyVisible(false);
            }
            if (homePageController.assetsFragment == null) {
                RalviRiaTabFragment ralviRiaTabFragment = new RalviRiaTabFragment();
                homePageController.assetsFragment = ralviRiaTabFragment;
                ralviRiaTabFragment.setInitiallyVisible(false);
            }
            if (homePageController.baseFragment == null) {
                ValmeDexBaseFragment myFragment;
                // Both variants of the my tab are stored in baseFragment and added under the same
                // tag, "ValmeDexMyFragment".
                if (KcmpConfig.INSTANCE.isEnabled()) {
                    myFragment = new ValmeDexMyKCMPFragment();
                } else {
                    myFragment = new ValmeDexMyFragment();
                }
                homePageController.baseFragment = myFragment;
                myFragment.setInitiallyVisible(false);
            }
            if (homePageController.lazyFragment == null) {
                homePageController.lazyFragment = new ValmeDexSlideSettingKCMPFragment();
            }
            // All four tabs are added and hidden in one transaction, the home tab included, so
            // none is visible once it commits; commitAllowingStateLoss lets the commit go through
            // even after state has been saved.
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction(...)");
            homePageController.addFragment(homePageController.homeTabFragment, beginTransaction, "ValmeDexHomeTabFragment");
            homePageController.addFragment(homePageController.exploreFragment, beginTransaction, "ValmeDexExploreFragment");
            homePageController.addFragment(homePageController.assetsFragment, beginTransaction, "RalviRiaTabFragment");
            homePageController.addFragment(homePageController.baseFragment, beginTransaction, "ValmeDexMyFragment");
            ValmeDexExploreFragment valmeDexExploreFragment3 = homePageController.exploreFragment;
            Intrinsics.checkNotNull(valmeDexExploreFragment3);
            beginTransaction.hide(valmeDexExploreFragment3);
            RalviRiaTabFragment ralviRiaTabFragment3 = homePageController.assetsFragment;
            Intrinsics.checkNotNull(ralviRiaTabFragment3);
            beginTransaction.hide(ralviRiaTabFragment3);
            ValmeDexBaseFragment valmeDexBaseFragment2 = homePageController.baseFragment;
            Intrinsics.checkNotNull(valmeDexBaseFragment2);
            beginTransaction.hide(valmeDexBaseFragment2);
            ValmeDexHomeTabFragment valmeDexHomeTabFragment2 = homePageController.homeTabFragment;
            Intrinsics.checkNotNull(valmeDexHomeTabFragment2);
            beginTransaction.hide(valmeDexHomeTabFragment2);
            beginTransaction.commitAllowingStateLoss();
            Fragment settingFragment = homePageController.lazyFragment;
            Intrinsics.checkNotNull(settingFragment);
            // The settings fragment is added only when it is neither added already nor present
            // under settingTag. This keeps a second copy out of valmedex_setting_container.
            if (!settingFragment.isAdded() && supportFragmentManager.findFragmentByTag(homePageController.settingTag) == null) {
                FragmentTransaction beginTransaction2 = homePageController.homeActivity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(beginTransaction2, "beginTransaction(...)");
                LazyInitSupportedFragment lazyFragment = homePageController.lazyFragment;
                Intrinsics.checkNotNull(lazyFragment);
                beginTransaction2.add(R.id.valmedex_setting_container, lazyFragment, homePageController.settingTag);
                beginTransaction2.commitAllowingStateLoss();
                String controllerTag = homePageController.logTag;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = String.format("[addFragment]not add fragment:%s, tag:%s", Arrays.copyOf(new Object[]{homePageController.lazyFragment, homePageController.settingTag}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                KLogger.info(controllerTag, format);
            }
            // The drawer, settings button and red dot are looked up here; a null lookup throws
            // Kotlin's uninitialized-property exception naming the field instead of a plain
            // NullPointerException.
            homePageController.mDrawLayout = (DrawerLayout) homePageController.bindView(R.id.valmedex_drawlayout);
            homePageController.mBtnDrawerSetting = homePageController.bindView(R.id.valmedex_btn_setting);
            View bindView = homePageController.bindView(R.id.valmedex_setting_red_dot);
            homePageController.mSettingRedDot = bindView;
            if (bindView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSettingRedDot");
                bindView = null;
            }
            // The red dot starts hidden.
            bindView.setVisibility(View.GONE);
            View view = homePageController.mBtnDrawerSetting;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                view = null;
            }
            ScreenUtils.fitView(view);
            View view2 = homePageController.mBtnDrawerSetting;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                view2 = null;
            }
            view2.setOnClickListener(new SettingClickListener(homePageController));
            // Drawer lock mode follows login state, 1 when logged out and 0 when logged in;
            // onConfigurationChanged later overrides it through setDrawerLocked.
            if (!PatchProxy.applyVoid(homePageController, HomePageController.class, "12")) {
                if (!loginHelper.isLoggedIn()) {
                    DrawerLayout drawerLayout = homePageController.mDrawLayout;
                    if (drawerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
                        drawerLayout = null;
                    }
                    drawerLayout.setDrawerLockMode(1);
                } else {
                    DrawerLayout drawerLayout2 = homePageController.mDrawLayout;
                    if (drawerLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
                        drawerLayout2 = null;
                    }
                    drawerLayout2.setDrawerLockMode(0);
                }
            }
            // layout is left null only on the throwing branch, so the listener is always attached
            // to a bound drawer.
            DrawerLayout drawerLayout3 = homePageController.mDrawLayout;
            if (drawerLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
            } else {
                layout = drawerLayout3;
            }
            layout.a(new DrawerStateListener(homePageController));
        }
        // Data is bound after the views exist; the page-type observer then reacts to tab changes
        // within this activity's lifecycle.
        this.homePage.bindData();
        if (!PatchProxy.applyVoid(this, ValmeDexHomeActivity.class, "14")) {
            ((HomeViewModel) this.homePage.model()).getBottomBar().getPageType().observe(this, new HomeTabObserver<>(this));
        }
        // The intent handler is skipped when ServiceLocator returns null for it; the bundle
        // listener after it is called without that check.
        if (ServiceLocator.get(-1343064608) != null) {
            ((IntentHandler) ServiceLocator.get(-1343064608)).handleCreate(this, getIntent(), bundle);
        }
        ((BundleListener) ServiceLocator.get(-2118755940)).onActivityCreate(this, bundle);
        HomePageController homePageController9 = this.homePage;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The launch intent is routed last, with true marking it as the intent the activity was
        // created with.
        homePageController9.handleIntent(intent, true);
        // Each AccountHolder event on the bus is delivered on the main scheduler and makes
        // ResetObserver restart the background job.
        RxBus.INSTANCE.toObservable(AccountHolder.class).observeOn(AppSchedulers.mainScheduler).subscribe(ResetObserver.instance);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        if (PatchProxy.applyVoidBoolean(ValmeDexHomeActivity.class, "7", this, z)) {
            return;
        }
        super.onWindowFocusChanged(z);
        // Runs only when the window gains focus and privacy is agreed; losing focus does nothing.
        if (z && PrivacyGate.isAgreed()) {
            ClipboardPicker clipboardPicker = ClipboardPicker.INSTANCE;
            Objects.requireNonNull(clipboardPicker);
            if (!PatchProxy.applyVoidOneRefs(this, clipboardPicker, ClipboardPicker.class, "3")) {
                Intrinsics.checkNotNullParameter(this, "activity");
                Object clipboardResult;
                try {
                    Result.Companion resultCompanion = Result.Companion;
                    // Parsing is wrapped as a Kotlin Result: any throwable becomes a failure,
                    // which is then read as null and logged the same way as an empty clipboard.
                    clipboardResult = clipboardPicker.parseClipboard(this);
                } catch (Throwable e2) {
                    Result.Companion resultCompanion = Result.Companion;
                    clipboardResult = ResultKt.createFailure(e2);
                }
                ClipboardPicker.ClipboardData clipboardData = (ClipboardPicker.ClipboardData) ((clipboardResult instanceof Result.Failure) ? null : clipboardResult);
                if (clipboardData == null) {
                    KLogger.info("PickManager", "clipboard is Empty");
                } else if (!PatchProxy.applyVoidOneRefs(clipboardData, clipboardPicker, ClipboardPicker.class, "5")) {
                    KLogger.info("PickManager",
                            "\u8bf7\u6c42\u526a\u8d34\u677f\u63a5\u53e3:type:" + clipboardData.getType() + ",url:" + clipboardData.getUrl());
                    // Type and url are requested on an IO scheduler and the response is mapped by
                    // ResponseMapper; success or error is handled on the main thread by callbacks
                    // that keep the clipboard data.
                    ApiClient.get().requestClipboard(clipboardData.getType(), clipboardData.getUrl()).subscribeOn(BackgroundSchedulers.io()).map(new ResponseMapper<>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ClipboardSuccessCallback(clipboardData), new ClipboardErrorCallback(clipboardData));
                }
            }
            AppScope appScope = AppScope.INSTANCE;
            Intent intent = getIntent();
            Uri uri;
            if (intent != null) {
                uri = intent.getData();
            } else {
                uri = null;
            }
            Objects.requireNonNull(appScope);
            // handled decides at the end whether the intent's data is cleared; a patch may supply
            // it directly.
            Object handledResult = PatchProxy.applyTwoRefs(uri, this, appScope, AppScope.class, "1");
            boolean handled;
            resolved: {
                if (handledResult != PatchProxyResult.class) {
                    handled = (Boolean) handledResult;
                } else {
                    Intrinsics.checkNotNullParameter(this, "context");
                    notHandled: {
                        // Only the first focus gain after AppScope.inBackground was set processes
                        // the link; the flag is cleared at once, so later focus gains fall through
                        // to handled = false.
                        if (AppScope.inBackground) {
                            AppScope.inBackground = false;
                            Object jumpResult = PatchProxy.applyTwoRefs(uri, this, appScope, AppScope.class, "8");
                            if (jumpResult != PatchProxyResult.class) {
                                handled = (Boolean) jumpResult;
                                break resolved;
                            }
                            String queryParameter;
                            if (uri != null) {
                                try {
                                    queryParameter = uri.getQueryParameter("work_id");
                                } catch (Exception e2) {
                                    if (DebugFlags.debugEnabled != 0) {
                                        e2.getMessage();
                                    }
                                    // If reading work_id throws, the link is dropped as not
                                    // handled.
                                    break notHandled;
                                }
                            } else {
                                queryParameter = null;
                            }
                            String queryParameter2;
                            if (uri != null) {
                                queryParameter2 = uri.getQueryParameter("skit_id");
                            } else {
                                queryParameter2 = null;
                            }
                            Object creativeIdResult;
                            try {
                                Result.Companion resultCompanion = Result.Companion;
                                creativeIdResult = uri != null ? uri.getQueryParameter("creative_id") : null;
                            } catch (Throwable e2) {
                                Result.Companion resultCompanion = Result.Companion;
                                creativeIdResult = ResultKt.createFailure(e2);
                            }
                            String str = (String) ((creativeIdResult instanceof Result.Failure) ? null : creativeIdResult);
                            ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
                            String str2;
                            // The id is chosen by priority, work_id then skit_id then creative_id:
                            // ?skit_id=7&creative_id=9 gives 7.
                            if (!valmeDexUtils.isEmptyOrNull(queryParameter)) {
                                str2 = queryParameter;
                            } else if (!valmeDexUtils.isEmptyOrNull(queryParameter2)) {
                                str2 = queryParameter2;
                            } else {
                                str2 = str;
                            }
                            // With no id at all, ReturnHomeRunnable is posted on the main looper
                            // after 3000 ms and the link stays unhandled.
                            if (StringUtilsKt.isEmpty(queryParameter) && StringUtilsKt.isEmpty(queryParameter2) && StringUtilsKt.isEmpty(str)) {
                                if (!PatchProxy.applyVoidOneRefs(this, appScope, AppScope.class, "9")) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new ReturnHomeRunnable(this), 3000L);
                                }
                            } else {
                                if (str2 != null) {
                                    // The share host is set from the chosen id even when no jump
                                    // follows.
                                    ValmeDexShareUtil.INSTANCE.setShareHost(str2);
                                }
                                String queryParameter3;
                                if (uri != null) {
                                    queryParameter3 = uri.getQueryParameter("creative_type");
                                } else {
                                    queryParameter3 = null;
                                }
                                // A missing creative_type is derived from whichever id was
                                // present: work_id gives WORK, otherwise skit_id gives SKIT. With
                                // only creative_id it stays null, so no jump happens and handled
                                // stays false.
                                if (valmeDexUtils.isEmptyOrNull(queryParameter3)) {
                                    if (!valmeDexUtils.isEmptyOrNull(queryParameter)) {
                                        queryParameter3 = ValmeDexSkitWorkMixData.Type.WORK.getValue();
                                    } else if (!valmeDexUtils.isEmptyOrNull(queryParameter2)) {
                                        queryParameter3 = ValmeDexSkitWorkMixData.Type.SKIT.getValue();
                                    } else {
                                        queryParameter3 = null;
                                    }
                                }
                                if (queryParameter3 != null) {
                                    // After the jump the link's opening is reported and the link
                                    // counts as handled.
                                    JumpPageUtil.INSTANCE.openFeedCreative(this, str2, queryParameter3);
                                    GeneralTracker.INSTANCE.reportSchemeOpen();
                                    handled = true;
                                    break resolved;
                                }
                            }
                        }
                    }
                    handled = false;
                }
            }
            // Clearing a handled link's data keeps it from being read again through getIntent.
            if (handled) {
                Intent intent2 = getIntent();
                if (intent2 != null) {
                    intent2.setData(null);
                }
            }
        }
    }

    @JvmStatic
    @Nullable
    public static final ValmeDexHomeActivity getInstance() {
        ValmeDexHomeActivity activity = null;
        // A patch can supply the instance outright.
        Object apply = PatchProxy.apply(null, ValmeDexHomeActivity.class, "18");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexHomeActivity) apply;
        }
        Companion companionObject = companion;
        Objects.requireNonNull(companionObject);
        Object companionApply = PatchProxy.apply(companionObject, Companion.class, "2");
        if (companionApply != PatchProxyResult.class) {
            activity = (ValmeDexHomeActivity) companionApply;
        } else {
            WeakReference<ValmeDexHomeActivity> weakReference = instance;
            if (weakReference != null) {
                ValmeDexHomeActivity valmeDexHomeActivity = weakReference.get();
                // A collected or finishing activity yields null, so callers must handle null.
                if (valmeDexHomeActivity != null && !valmeDexHomeActivity.isFinishing()) {
                    activity = valmeDexHomeActivity;
                }
            }
        }
        return activity;
    }

    /**
     * Holds the static createIntent; the DefaultConstructorMarker constructor only delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Object applyOneRefs = PatchProxy.applyOneRefs(context, this, Companion.class, "6");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Intent) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ValmeDexHomeActivity.class);
            // The flag sets depend on whether the caller is a GifshowActivity.
            if (context instanceof GifshowActivity) {
                // A GifshowActivity caller only clears activities above an existing home screen in
                // its task. Any other context, including non-activity contexts for which Android
                // requires it, also gets FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return intent;
        }
    }

    /**
     * Runs for each OaidReadyEvent posted while subscribed and repeats the privacy-agreed branch
     * of onResume: oaidReady becomes true only for a non-empty OAID, and growth info is reported
     * either way.
     */
    public final class OaidReadyConsumer implements Consumer {
        @Override
        public void accept(Object o) {
            if (PatchProxy.applyVoidOneRefs((OaidReadyEvent) o, this, OaidReadyConsumer.class, "1")) {
                return;
            }
            ValmeDexHomeActivity valmeDexHomeActivity = ValmeDexHomeActivity.this;
            String oaid = OaidProvider.getOAID();
            Intrinsics.checkNotNullExpressionValue(oaid, "getOAID(...)");
            valmeDexHomeActivity.oaidReady = oaid.length() > 0;
            ValmeDexHomeActivity.this.reportGrowthInfo();
        }
    }
}
