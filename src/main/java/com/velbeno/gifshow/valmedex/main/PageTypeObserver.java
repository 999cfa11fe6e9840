/*
 * Responds to each change of the selected bottom-bar tab by swapping the main page's visible
 * fragment, then updating the NPS survey timers. Each change opens one fragment transaction and
 * closes the drawer. The drawer-setting button is shown only for HOME and MY, and the matching
 * fragment is committed with state loss allowed, so a change after state is saved does not throw.
 * CREATE opens the create panel instead of switching fragments. If NPS is enabled, the type is
 * then stored in static state on ValmedexNpsUtils and per-tab timers are started or cancelled.
 */
package com.velbeno.gifshow.valmedex.main;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import valmedex.reward.ValmedexNpsUtils;
import valmedex.reward.PlatformNpsTimer;
import kotlin.jvm.internal.Intrinsics;

public final class PageTypeObserver<T> implements Observer {
    public final HomeMainPage mainPage;
    public final ValmeDexMainViewModel viewModel;

    public PageTypeObserver(HomeMainPage homeMainPage, ValmeDexMainViewModel valmeDexMainViewModel) {
        this.mainPage = homeMainPage;
        this.viewModel = valmeDexMainViewModel;
    }

    @Override
    public void onChanged(Object t2) {
        // The cast assumes the observed value is always a HomePageType.
        ValmeDexHomeBottomBar.HomePageType type = (ValmeDexHomeBottomBar.HomePageType) t2;
        // The transaction is opened before the type is known; only the four fragment branches
        // commit it.
        FragmentTransaction beginTransaction = this.mainPage.homeActivity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction(...)");
        this.mainPage.closeDrawerIfOpen();
        if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.HOME.getValue()) {
            View drawerSetting = this.mainPage.mBtnDrawerSetting;
            // Kotlin lateinit check: the button must be bound before any tab change reaches here,
            // or UninitializedPropertyAccessException is thrown.
            if (drawerSetting == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
            }
            drawerSetting.setVisibility(View.VISIBLE);
            this.mainPage.switchFragment(this.mainPage.homeTabFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
            // The feed model is set inactive on HOME, ASSETS and MY; EXPLORE and CREATE leave it
            // unchanged.
            this.viewModel.getFeedModel().setActive(false);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.EXPLORE.getValue()) {
            View drawerSetting = this.mainPage.mBtnDrawerSetting;
            if (drawerSetting == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
            }
            drawerSetting.setVisibility(View.GONE);
            this.mainPage.switchFragment(this.mainPage.exploreFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.CREATE.getValue()) {
            // CREATE only raises the create panel; the shown fragment and button visibility stay
            // as they were.
            this.viewModel.getCreateModel().setCreatePanelShown(true);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.ASSETS.getValue()) {
            View drawerSetting = this.mainPage.mBtnDrawerSetting;
            if (drawerSetting == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
            }
            drawerSetting.setVisibility(View.GONE);
            this.mainPage.switchFragment(this.mainPage.assetsFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
            this.viewModel.getFeedModel().setActive(false);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.MY.getValue()) {
            View drawerSetting = this.mainPage.mBtnDrawerSetting;
            if (drawerSetting == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
            }
            drawerSetting.setVisibility(View.VISIBLE);
            this.mainPage.switchFragment(this.mainPage.myFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
            this.viewModel.getFeedModel().setActive(false);
        }
        ValmedexNpsUtils valmedexNpsUtils = ValmedexNpsUtils.INSTANCE;
        // Fails with an exception if the type is null before it is stored and switched on.
        Intrinsics.checkNotNull(type);
        // Start or cancel the NPS timers for the newly selected tab
        if (valmedexNpsUtils.isEnabled()) {
            // Static shared state, so the latest tab stays readable from ValmedexNpsUtils after
            // this call.
            ValmedexNpsUtils.currentPageType = type;
            switch (type) {
                case HOME: {
                    // Pre-increment means the home timer starts only on exactly the third HOME
                    // visit counted while NPS is enabled: counts 1 and 2 start nothing, 3 starts
                    // it, and 4 onward do not restart it.
                    if (++ValmedexNpsUtils.homeVisitCount == 3) {
                        ValmedexNpsUtils.homeTimer = new PlatformNpsTimer().start();
                    }
                    // Returning to HOME stops any running assets countdown; a running home timer
                    // is left alone.
                    CountDownTimer assetsTimer = ValmedexNpsUtils.assetsTimer;
                    if (assetsTimer != null) {
                        assetsTimer.cancel();
                    }
                    break;
                }
                case EXPLORE: {
                    CountDownTimer homeTimer = ValmedexNpsUtils.homeTimer;
                    if (homeTimer != null) {
                        homeTimer.cancel();
                    }
                    CountDownTimer assetsTimer = ValmedexNpsUtils.assetsTimer;
                    if (assetsTimer != null) {
                        assetsTimer.cancel();
                    }
                    break;
                }
                case ASSETS: {
                    CountDownTimer homeTimer = ValmedexNpsUtils.homeTimer;
                    if (homeTimer != null) {
                        homeTimer.cancel();
                    }
                    // ASSETS stops the home countdown first and then starts its own assets timer.
                    valmedexNpsUtils.startAssetsTimer();
                    break;
                }
                case MY: {
                    CountDownTimer homeTimer = ValmedexNpsUtils.homeTimer;
                    if (homeTimer != null) {
                        homeTimer.cancel();
                    }
                    CountDownTimer assetsTimer = ValmedexNpsUtils.assetsTimer;
                    if (assetsTimer != null) {
                        assetsTimer.cancel();
                    }
                    break;
                }
                // Any other type, such as CREATE, leaves both timers as they are, though
                // currentPageType was still updated above.
                default:
                    break;
            }
        }
    }
}
