/*
 * Drives the home screen: a drawer, a bottom bar, a progress bar and four tab fragments shown one
 * at a time in a shared container. buildPage adds the bottom bar, entrance and progress bar
 * components. onPageCreated binds the gesture layout and subscribes to LiveData and Rx events.
 * Page requests are made by writing the bottom bar's pending page, from deep links, events or the
 * stored tab. BottomBarPageTypeObserver turns the selected page into a call to switchFragment,
 * which keeps currentFragment in step with what is shown. Back presses go first to the drawer,
 * then to currentFragment. The drawer and drawer setting button are read without binding checks
 * and throw if not yet bound.
 */
package com.velbeno.gifshow.valmedex.main;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabFragment;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent;
import com.velbeno.gifshow.valmedex.common.event.SaveLocalLogEvent;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.feed.item.SeekBarComponent;
import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar.HomePageType;
import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.utility.KLogger;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;
import app.bramevio.LoginHelper;
import app.valmedex.ValmeDexApiFactory;
import app.context.AppContextHolder;
import app.data.DataRefreshEvent;
import app.valmedex.dialog.ValmeDexBlurBottomDialog;
import app.valmedex.component.FenmeRex;
import storage.KeyValueStore;
import dialogresult.DialogResult;
import valmedex.home.DrawerUnlockConsumer;
import valmedex.home.DataRefreshConsumer;
import homemain.BlurDialogShowAction;
import valmedex.home.DrawerSettingConsumer;
import valmedex.home.DefaultTabErrorConsumer;
import homemain.HomeDragListener;
import valmedex.home.LocalLogConsumer;
import valmedex.home.HomeResetConsumer;
import valmedex.home.ScrollToTopCallback;
import valmedex.home.TabIndexConsumer;
import app.valmedex.event.DrawerSettingEvent;
import event.HeaderAlphaEvent;
import app.cyvadex.BottomTabComponent;
import app.cyvadex.LayoutRefreshTask;
import app.fragment2.Scrollable;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import user.session.AccountHolder;
import user.session.ReloadEvent;
import startup.FeatureGate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

@SourceDebugExtension("SMAP\nValmeDexHomeMainPage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeMainPage.kt\ncom/velbeno/gifshow/valmedex/main/ValmeDexHomeMainPage\n+ 2 ValmeDexBlurBottomDialog.kt\ncom/velbeno/gifshow/valmedex/base/dialog/ValmeDexBlurBottomDialog$Companion\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,509:1\n48#2,4:510\n67#2:514\n1#3:515\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeMainPage.kt\ncom/velbeno/gifshow/valmedex/main/ValmeDexHomeMainPage\n*L\n95#1:510,4\n95#1:514\n*E\n")
public final class ValmeDexHomeMainPage extends FenmeRexPage {

    /**
     * The host activity supplies the fragment manager, the lifecycle the LiveData observer is
     * scoped to, and the lifecycle the entrance action is scoped to.
     */
    @NotNull
    public final ValmeDexHomeActivity activity;
    /**
     * Reads throw when this has not been bound; its visibility is set on each page switch by
     * BottomBarPageTypeObserver.
     */
    public View mBtnDrawerSetting;
    /** Red dot on the drawer setting button; the home activity binds it and starts it hidden. */
    public View mSettingRedDot;

    /**
     * This holds the last header state; BottomBarPageTypeObserver reads it when switching to HOME
     * to choose the button's visibility, and null means the button is shown.
     */
    @Nullable
    public DrawerSettingEvent bottomBarState;

    @Nullable
    public RalviRiaTabFragment assetsTabFragment;

    /**
     * switchFragment updates this; onBackEvent and resetPages forward to it, and a null value
     * means no tab has been shown yet.
     */
    @Nullable
    public ValmeDexBaseFragment currentFragment;

    @Nullable
    public ValmeDexExploreFragment exploreFragment;
    public boolean firstLaunch;

    /**
     * Bound from home_container in onPageCreated; it stays null if that view is absent, and every
     * user checks for null first.
     */
    @Nullable
    public SeekbarGestureLayout gestureLayout;
    /**
     * This guard makes initPageOnce run its body at most once; it is set before any work starts.
     */
    public boolean initialized;

    @Nullable
    public LazyInitSupportedFragment lazyFragment;

    @NotNull
    public final String logTag = "ValmeDexHomePage";
    /**
     * Both closeDrawerIfOpen and setDrawerLocked throw if this is unbound, so neither may run
     * before the layout is bound.
     */
    public DrawerLayout mDrawLayout;

    @Nullable
    public ValmeDexMyFragment myFragment;
    /**
     * This is read from KeyValueStore under tab_index_pos in the constructor; -1 means nothing is
     * stored, and initPageOnce then skips syncTabIndex.
     */
    public int tabIndex;

    @NotNull
    public final String settingFragmentTag = "ValmeDexSettingFragment";

    @Nullable
    public ValmeDexHomeTabFragment homeTabFragment;

    public View rootView;

    /**
     * The view-model class goes to the base page; firstLaunch starts true and tabIndex is loaded
     * once here, not re-read later.
     */
    public ValmeDexHomeMainPage(@NotNull ValmeDexHomeActivity homeActivity) {
        super(homeActivity, ValmeDexMainHomeViewModel.class);
        Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
        this.activity = homeActivity;
        this.firstLaunch = true;
        this.tabIndex = KeyValueStore.INSTANCE.getInt("tab_index_pos", -1);
    }

    /**
     * Returns true only when the start drawer was open and a close was requested, so callers such
     * as onBackEvent can treat the back press as consumed.
     */
    public final boolean closeDrawerIfOpen() {
        Object apply = PatchProxy.apply(this, ValmeDexHomeMainPage.class, "13");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        DrawerLayout drawerLayout = this.mDrawLayout;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
            drawerLayout = null;
        }
        // 8388611 is Gravity.START
        if (drawerLayout.isDrawerOpen(8388611)) {
            DrawerLayout drawerLayout2 = this.mDrawLayout;
            if (drawerLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
                drawerLayout2 = null;
            }
            drawerLayout2.closeDrawer(8388611);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackEvent() {
        Object apply = PatchProxy.apply(this, ValmeDexHomeMainPage.class, "14");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (closeDrawerIfOpen()) {
            return true;
        }
        ValmeDexBaseFragment valmeDexBaseFragment = this.currentFragment;
        if (valmeDexBaseFragment != null && valmeDexBaseFragment.onBackPressed()) {
            return true;
        }
        return super.onBackEvent();
    }

    /**
     * This converts the stored integer into a page type by comparing it against HOME, EXPLORE,
     * ASSETS, MY and CREATE in turn. A value none of them has falls back to HOME, and the result
     * is written as a pending-page request.
     */
    public final void syncTabIndex(@NotNull ValmeDexMainHomeViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage.class, "4")) {
            return;
        }
        int i = this.tabIndex;
        HomePageType homePageType = HomePageType.HOME;
        if (i != homePageType.getValue()) {
            homePageType = HomePageType.EXPLORE;
            if (i != homePageType.getValue()) {
                homePageType = HomePageType.ASSETS;
                if (i != homePageType.getValue()) {
                    homePageType = HomePageType.MY;
                    if (i != homePageType.getValue()) {
                        homePageType = HomePageType.CREATE;
                        if (i != homePageType.getValue()) {
                            homePageType = HomePageType.HOME;
                        }
                    }
                }
            }
        }
        viewModel.getBottomBar().getPendingPage().setValue(homePageType);
    }

    /**
     * The flag is set before anything else, so a second call, from the gate path or a
     * DataRefreshEvent, returns at once. The stored tab is requested first. The experiment config
     * is then fetched on a background scheduler, mapped, and delivered on the main thread to
     * TabIndexConsumer, with failures going to DefaultTabErrorConsumer.
     */
    public final void initPageOnce(@NotNull ValmeDexMainHomeViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage.class, "3")) {
            return;
        }
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        if (this.tabIndex != -1) {
            syncTabIndex(viewModel);
        }
        // A patch taking over here still leaves initialized true, so the network request is never
        // retried by a later call.
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage.class, "5")) {
            return;
        }
        ValmeDexApiFactory.getService().getExperimentDevice().subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TabIndexConsumer(this, viewModel), new DefaultTabErrorConsumer(this));
    }

    /**
     * The code query parameter is saved as the last invite code, with null stored as empty text,
     * and then logged. It is then put into the parameters for the VIP recharge page, which opens
     * through requireLogin. For example, a link carrying code=abc stores abc and opens recharge
     * with code mapped to abc; a link with no code uses empty text for both.
     */
    public final void handleRechargeIntent(Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexHomeMainPage.class, "18")) {
            return;
        }
        // The code sits in a reference holder because the Runnable below reads it later; it is set
        // to empty text before that Runnable can run.
        final Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        Uri data = intent.getData();
        String queryParameter;
        if (data != null) {
            queryParameter = data.getQueryParameter("code");
        } else {
            queryParameter = null;
        }
        objectRef.element = queryParameter;
        ValmeDexInviteManager valmeDexInviteManager = ValmeDexInviteManager.instance;
        if (queryParameter == null) {
            queryParameter = "";
        }
        Objects.requireNonNull(valmeDexInviteManager);
        if (!PatchProxy.applyVoidOneRefs(queryParameter, valmeDexInviteManager, ValmeDexInviteManager.class, "1")) {
            Intrinsics.checkNotNullParameter(queryParameter, "<set-?>");
            ValmeDexInviteManager.lastInviteCode = queryParameter;
        }
        KLogger.info(this.logTag, "jum2VipRecharge:" + objectRef.element);
        if (objectRef.element == null) {
            objectRef.element = "";
        }
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        Application application = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
        loginHelper.requireLogin(application, new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("code", objectRef.element);
                ValmeDexPageJumper.INSTANCE.openVipRecharge(ValmeDexHomeMainPage.this.context(), hashMap);
            }
        });
    }

    /**
     * The flag is written to the bottom bar's barVisible and selects drawer lock mode 1 when true
     * or 0 when false. The home tab's pinned component is then refreshed.
     */
    public final void setDrawerLocked(boolean z) {
        if (PatchProxy.applyVoidBoolean(ValmeDexHomeMainPage.class, "15", this, z)) {
            return;
        }
        ((ValmeDexMainHomeViewModel) pageViewModel()).getBottomBar().getBarVisible().setValue(Boolean.valueOf(z));
        DrawerLayout drawerLayout = null;
        if (z) {
            DrawerLayout drawerLayout2 = this.mDrawLayout;
            if (drawerLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
            } else {
                drawerLayout = drawerLayout2;
            }
            drawerLayout.setDrawerLockMode(1);
        } else {
            DrawerLayout drawerLayout3 = this.mDrawLayout;
            if (drawerLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawLayout");
            } else {
                drawerLayout = drawerLayout3;
            }
            drawerLayout.setDrawerLockMode(0);
        }
        // Also refreshes the pinned king-kong component on the home tab. This happens only if the
        // tab fragment exists and that stub holds a BottomTabComponent.
        ValmeDexHomeTabFragment valmeDexHomeTabFragment = this.homeTabFragment;
        if (valmeDexHomeTabFragment != null && !PatchProxy.applyVoidBoolean(ValmeDexHomeTabFragment.class, "19", valmeDexHomeTabFragment, z)) {
            FenmeRexPage tabPage = valmeDexHomeTabFragment.page;
            Objects.requireNonNull(tabPage);
            if (!PatchProxy.applyVoidBoolean(ValmeDexHomeTabPage.class, "5", tabPage, z)) {
                FenmeRex component = tabPage.getComponent(R.id.valmedex_pin_top_king_kong_stub);
                if (component != null && component instanceof BottomTabComponent) {
                    BottomTabComponent quavoZaComponent = (BottomTabComponent) component;
                    if (!PatchProxy.applyVoidBoolean(BottomTabComponent.class, "5", quavoZaComponent, z)) {
                        // The refresh is posted to the component's root view, so it runs later on
                        // the UI thread rather than inside this call.
                        quavoZaComponent.getRootView().post(new LayoutRefreshTask(quavoZaComponent));
                    }
                }
            }
        }
    }

    @Override
    public void buildPage(@NotNull ValmeDexPageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ValmeDexMainHomeViewModel valmeDexMainHomeViewModel = (ValmeDexMainHomeViewModel) viewModel;
        ValmeDexHomeBottomBar valmeDexHomeBottomBar = new ValmeDexHomeBottomBar(valmeDexMainHomeViewModel.getBottomBar());
        addComponent(valmeDexHomeBottomBar, R.id.valmedex_stub_home_bottom_bar);
        ValmeDexBlurBottomDialog.Companion companion = ValmeDexBlurBottomDialog.Companion;
        final ValmeDexHomeActivity valmeDexHomeActivity = this.activity;
        FenmeRexModel componentModel = valmeDexMainHomeViewModel.getComponentModel();
        componentModel.setVisible(false);
        Lifecycle lifecycle = valmeDexHomeActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
        componentModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new BlurDialogShowAction(valmeDexHomeActivity, R.id.valmedex_home_blur_target, ValmeDexHomeBottomEntrance.class, componentModel));
        addComponent(new SeekBarComponent(valmeDexMainHomeViewModel.getProgressBar()), R.id.valmedex_stub_home_progress_bar);
    }

    @Override
    public void onPageCreated(@NotNull ValmeDexPageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ValmeDexMainHomeViewModel valmeDexMainHomeViewModel = (ValmeDexMainHomeViewModel) viewModel;
        if (!PatchProxy.applyVoidOneRefs(valmeDexMainHomeViewModel, this, ValmeDexHomeMainPage.class, "19")) {
            SeekbarGestureLayout seekbarGestureLayout = (SeekbarGestureLayout) bindView(R.id.home_container);
            this.gestureLayout = seekbarGestureLayout;
            if (seekbarGestureLayout != null) {
                seekbarGestureLayout.setDragListener(new HomeDragListener(valmeDexMainHomeViewModel));
            }
        }
        Objects.requireNonNull(valmeDexMainHomeViewModel);
        if (!PatchProxy.applyVoid(valmeDexMainHomeViewModel, ValmeDexMainHomeViewModel.class, "3") && LoginHelper.INSTANCE.isLogined()) {
            ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
            userCenter.refreshMemberInfo();
            userCenter.updateUserInfo(null);
        }
        if (!PatchProxy.applyVoid(valmeDexMainHomeViewModel, ValmeDexMainHomeViewModel.class, "4") && LoginHelper.INSTANCE.isLogined()) {
            ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
            if (!PatchProxy.isSupport(ValmeDexUserCenter.class) || !PatchProxy.applyVoid(new Object[]{userCenter, null, null,
                    Integer.valueOf(3), null}, null, ValmeDexUserCenter.class, "24")) {
                userCenter.queryIncentiveProgress(null, null);
            }
        }
        // The observer is scoped to the activity, so it stops when the activity is destroyed;
        // every selected-page change goes through BottomBarPageTypeObserver.
        valmeDexMainHomeViewModel.getBottomBar().getSelectedPage().observe(this.activity, new BottomBarPageTypeObserver<>(this, valmeDexMainHomeViewModel));
        // the button's state is what the home tab's header posts as it folds (hometab.AppBarOffsetListener)
        DrawerSettingConsumer drawerSetting = new DrawerSettingConsumer(this);
        // Each HeaderAlphaEvent is repacked into a DrawerSettingEvent with the same visibility and
        // alpha before DrawerSettingConsumer sees it.
        observableRxEvent(HeaderAlphaEvent.class, e -> drawerSetting.accept(new DrawerSettingEvent(((HeaderAlphaEvent) e).visibility, ((HeaderAlphaEvent) e).alpha)));
        observableRxEvent(ValmeDexMainPageEvent.class, new MainPageEventHandler<>(valmeDexMainHomeViewModel));
        valmeDexMainHomeViewModel.getBottomBar().scrollToTopCallback = new ScrollToTopCallback(this);
        observableRxEvent(AccountHolder.class, new DrawerUnlockConsumer(this));
        observableRxEvent(ReloadEvent.class, new HomeResetConsumer(this));
        observableRxEvent(SaveLocalLogEvent.class, LocalLogConsumer.INSTANCE);
        // With the gate on, initialisation runs now. Otherwise it is left to the DataRefreshEvent
        // subscription. initPageOnce ignores repeat calls either way.
        if (FeatureGate.isEnabled()) {
            initPageOnce(valmeDexMainHomeViewModel);
        } else {
            observableRxEvent(DataRefreshEvent.class, new DataRefreshConsumer(this, valmeDexMainHomeViewModel));
        }
    }

    /**
     * Deep links with host home pick a tab from the tab query parameter. viprecharge goes to
     * handleRechargeIntent; distribution, explore, profile, home and asset become pending-page
     * requests for CREATE, EXPLORE, MY, HOME and ASSETS. A missing or unknown tab does nothing.
     * For example, host home with tab=profile requests MY. Host viprecharge goes straight to the
     * recharge flow, and any other host, or none, is only logged.
     */
    public final void handleNewIntent(@NotNull Intent intent, boolean z) {
        if (PatchProxy.applyVoidObjectBoolean(ValmeDexHomeMainPage.class, "16", this, intent, z)) {
            return;
        }
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data2 = intent.getData();
        String host = data2 != null ? data2.getHost() : null;
        if (Intrinsics.areEqual(host, "home")) {
            if (PatchProxy.applyVoidObjectBoolean(ValmeDexHomeMainPage.class, "17", this, intent, z)) {
                return;
            }
            Uri data3 = intent.getData();
            String queryParameter = data3 != null ? data3.getQueryParameter("tab") : null;
            if (queryParameter != null) {
                switch (queryParameter) {
                    case "viprecharge":
                        handleRechargeIntent(intent);
                        break;
                    case "distribution":
                        ((ValmeDexMainHomeViewModel) model()).getBottomBar().getPendingPage().setValue(HomePageType.CREATE);
                        break;
                    case "explore":
                        ((ValmeDexMainHomeViewModel) model()).getBottomBar().getPendingPage().setValue(HomePageType.EXPLORE);
                        break;
                    case "profile":
                        ((ValmeDexMainHomeViewModel) model()).getBottomBar().getPendingPage().setValue(HomePageType.MY);
                        break;
                    case "home":
                        ((ValmeDexMainHomeViewModel) model()).getBottomBar().getPendingPage().setValue(HomePageType.HOME);
                        break;
                    case "asset":
                        ((ValmeDexMainHomeViewModel) model()).getBottomBar().getPendingPage().setValue(HomePageType.ASSETS);
                        break;
                    default:
                        break;
                }
            }
            return;
        }
        if (Intrinsics.areEqual(host, "viprecharge")) {
            handleRechargeIntent(intent);
        } else if (host == null) {
            KLogger.error(this.logTag, "onNewIntent Host is null");
        } else {
            KLogger.error(this.logTag, "onNewIntent Unknown host: " + host);
        }
    }

    @Override
    public int layoutId() {
        return 2131558856;
    }

    /**
     * Returns the pages to their first state after a reload: the drawer closes and the current
     * page, if it can scroll, goes back to the top.
     */
    public final void resetPages() {
        closeDrawerIfOpen();
        if (this.currentFragment instanceof Scrollable) {
            ((Scrollable) this.currentFragment).scrollToTop();
        }
    }

    /**
     * When the target is null or already current, this returns and adds nothing to the
     * transaction. Otherwise it queues a hide of the current fragment and a show of the target,
     * moves the selected flag from old to new, and records the target. It does not commit; the
     * caller must.
     */
    public final void switchFragment(@Nullable ValmeDexBaseFragment valmeDexBaseFragment, @NotNull FragmentTransaction beginTransaction) {
        if (PatchProxy.applyVoidTwoRefs(valmeDexBaseFragment, beginTransaction, this, ValmeDexHomeMainPage.class, "9")) {
            return;
        }
        if (valmeDexBaseFragment == null || Intrinsics.areEqual(valmeDexBaseFragment, this.currentFragment)) {
            return;
        }
        ValmeDexBaseFragment valmeDexBaseFragment2 = this.currentFragment;
        if (valmeDexBaseFragment2 != null) {
            beginTransaction.hide(valmeDexBaseFragment2);
        }
        beginTransaction.show(valmeDexBaseFragment);
        ValmeDexBaseFragment valmeDexBaseFragment3 = this.currentFragment;
        if (valmeDexBaseFragment3 != null) {
            valmeDexBaseFragment3.setPageSelected(false);
        }
        this.currentFragment = valmeDexBaseFragment;
        valmeDexBaseFragment.setPageSelected(true);
    }

    /**
     * This queues an add into fragment_container only when the fragment is non-null, not yet
     * added, and its tag is absent from the fragment manager; a duplicate tag is skipped. The
     * caller must still commit.
     */
    public final void addFragmentIfNeeded(@Nullable Fragment fragment, @NotNull FragmentTransaction beginTransaction, @NotNull String tag) {
        if (PatchProxy.applyVoidThreeRefs(fragment, beginTransaction, tag, this, ValmeDexHomeMainPage.class, "8")) {
            return;
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        if (fragment == null || fragment.isAdded() || supportFragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        beginTransaction.add(R.id.fragment_container, fragment, tag);
        String str = this.logTag;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format("[addFragment]not add fragment:%s, tag:%s", Arrays.copyOf(new Object[]{fragment, tag}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        KLogger.info(str, format);
    }
}
